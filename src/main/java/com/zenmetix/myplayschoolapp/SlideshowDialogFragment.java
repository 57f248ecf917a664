/*
 * Shows a full-screen dialog whose only view is a ViewPager over the image URLs in the "images"
 * argument, opened at the "position" argument. Each page is an ImageView that Picasso fills from
 * its URL. A tap starts FullImageActivity with that URL under "pics", the whole list under
 * "yourKey", and the host activity's "name" extra passed on as "name1". The arguments bundle must
 * hold both keys before the view is built.
 */
package com.zenmetix.myplayschoolapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the gallery's photos full size, one a page, starting at the "position" argument. Tapping a
 * photo opens it in FullImageActivity.
 */
public class SlideshowDialogFragment extends DialogFragment {
    ArrayList<String> images;

    /**
     * The fragment is returned without arguments. A bundle must still be attached, because
     * onCreateView reads it with no fallback and would fail on null.
     */
    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate applies it before the dialog is built, giving a black
        // full-screen window with no title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        images = (ArrayList<String>) getArguments().getSerializable("images");
        ViewPager viewPager = new ViewPager(getActivity());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are matched by identity, because instantiateItem returns the very
                // ImageView it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pager, final int position) {
                ImageView img = new ImageView(getActivity());
                Picasso.with(getActivity()).load(images.get(position)).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(getActivity(), FullImageActivity.class);
                        in.putExtra("pics", images.get(position));
                        in.putStringArrayListExtra("yourKey", images);
                        // EventGallaryPhotos holds the greeting name under "name".
                        in.putExtra("name1", getActivity().getIntent().getStringExtra("name"));
                        startActivity(in);
                    }
                });
                // ViewPager keeps only the pages near the current one and calls destroyItem for
                // the rest. A page swiped back into range is rebuilt and its photo loaded again.
                pager.addView(img);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup pager, int position, Object object) {
                pager.removeView((View) object);
            }
        });
        // ViewPager clamps an out-of-range position to the first or last page.
        viewPager.setCurrentItem(getArguments().getInt("position"));
        return viewPager;
    }
}
