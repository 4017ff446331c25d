/*
 * Supplies ViewPager pages for a list of image paths, each page holding a zoomable PhotoView
 * filled by Glide. Pages are created when the pager asks for a position and removed from the
 * container when it drops them. The page view itself serves as the page key.
 */
package com.example.mediatools.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.mediatools.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    Context mContext;
    List<String> imgs;
    public MyViewPagerAdapter(Context mContext, List<String> imgs) {
        this.mContext = mContext;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key returned by instantiateItem is the page view, so it can be cast back and removed
        // here.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String imagePath = imgs.get(position);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_image, null);
        PhotoView photoView = layout.findViewById(R.id.photo_view);
        Glide.with(mContext).load(imagePath).into(photoView);
        // The page must be added to the container by the adapter itself; returning the same view
        // makes it the key that isViewFromObject compares.
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view==object;
    }
}
