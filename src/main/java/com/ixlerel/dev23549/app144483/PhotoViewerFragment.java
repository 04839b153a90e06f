/*
 * One gallery page: the photo from the assets, its title, and its caption when captions are on.
 */
package com.ixlerel.dev23549.app144483;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class PhotoViewerFragment extends Fragment {
    private static final String ASSET_PATH = "assetPath";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String CAPTIONS_VISIBLE = "captionsVisible";
    private static final String SETTINGS = "settings";

    private boolean captionsVisible;
    private TextView captionView;

    /**
     * Everything the page needs travels in the arguments Bundle, so the system can rebuild the
     * fragment with the same photo, text and settings; CaptionSettings being Serializable is what
     * lets putSerializable carry it.
     */
    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
            boolean captionsVisible, CaptionSettings settings) {
        Bundle args = new Bundle();
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CAPTIONS_VISIBLE, captionsVisible);
        args.putSerializable(SETTINGS, settings);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a caption toggled after creation survives
        // recreation; the arguments only seed the first value.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        captionsVisible = state.getBoolean(CAPTIONS_VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        // The asset path is relative to the app's assets; try-with-resources closes the stream
        // even when opening or decoding throws.
        try (InputStream in = getActivity().getAssets().open(getArguments().getString(ASSET_PATH))) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // a missing photo leaves the page without an image
        }
        // Registers on the activity, so the long-press menu for the photo is built and handled by
        // the activity, not by this fragment.
        getActivity().registerForContextMenu(image);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(TITLE));
        captionView = (TextView) view.findViewById(R.id.caption);
        captionView.setText(getArguments().getString(CAPTION));
        // Applies the stored flag without animation, which is how a setCaptionVisible call made
        // before the view existed takes effect.
        setCaptionVisible(captionsVisible, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view reference makes later setCaptionVisible calls only record the flag
        // until onCreateView runs again.
        captionView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written so onCreate can prefer it over the original argument after recreation.
        outState.putBoolean(CAPTIONS_VISIBLE, captionsVisible);
    }

    /** Shows or hides the caption, now or, before the view exists, once it is made. */
    public void setCaptionVisible(boolean visible, boolean animate) {
        captionsVisible = visible;
        if (captionView == null) {
            return;
        }
        captionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only a caption being shown fades: its alpha starts at 0 and rises to 1 over the duration
        // CaptionSettings read from config_shortAnimTime; hiding is immediate.
        if (visible && animate) {
            CaptionSettings settings = (CaptionSettings) getArguments().getSerializable(SETTINGS);
            captionView.setAlpha(0f);
            captionView.animate().alpha(1f).setDuration(settings.fadeDuration);
        }
    }
}
