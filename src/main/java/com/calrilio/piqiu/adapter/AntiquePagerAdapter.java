/*
 * Supplies MainPageItem pages to a ViewPager and keeps each live page in a SparseArray keyed by
 * its pager position, so callers can reach a page by position to set photos, mask alpha, shadows
 * or zoom. createPage builds and registers a page, and destroyItem unregisters it. Every
 * per-position setter therefore does nothing for a position that is not currently instantiated.
 * Each page's PhotoView gets a scale listener and a tap listener, and both flip the shared zoomed
 * flag through toggleZoomState, which also reports the new state to the MaskStateListener.
 */
package com.calrilio.piqiu.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.view.MainPageItem;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.c_2;

/**
 * Pager of 10000 virtual pages centred on 5000; only 4999, 5000 and 5001 get an initial photo, the
 * rest start empty until setPagePics fills them.
 */
public class AntiquePagerAdapter extends PagerAdapter {

    /**
     * PhotoScaleListener and PhotoTapListener read this flag to decide whether a scale change or
     * tap should toggle it; one flag covers all pages, not one per page.
     */
    boolean zoomed = false;
    private MaskStateListener listener;
    /**
     * Holds only instantiated pages; entries are added in createPage and removed in destroyItem.
     */
    private SparseArray<MainPageItem> items = new SparseArray<>();
    private Antique previousAntique;
    private Antique currentAntique;
    private Antique nextAntique;

    public AntiquePagerAdapter(Antique previous, Antique current, Antique next) {
        previousAntique = previous;
        currentAntique = current;
        nextAntique = next;
    }

    public int getLoopCount() {
        return 10000;
    }

    public View createPage(ViewGroup container, int position) {
        MainPageItem view = new MainPageItem(container.getContext());
        items.put(position, view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the three neighbours of the start position get a photo here; position 5002, for
        // example, is created blank and waits for setPagePics.
        if (position == 5000 && currentAntique != null) {
            view.displayPhoto(currentAntique.getPics());
        } else if (position == 5001 && nextAntique != null) {
            view.displayPhoto(nextAntique.getPics());
        } else if (position == 4999 && previousAntique != null) {
            view.displayPhoto(previousAntique.getPics());
        }
        setPhotoListeners(view.getPhotoView());
        return view;
    }

    public MainPageItem getPageItem(int pos) {
        return items.get(pos);
    }

    public void setPageAlpha(int position, float alpha) {
        if (getPageItem(position) != null) {
            getPageItem(position).setMaskAlpha(alpha);
        }
    }

    public void setPageDirection(int position, boolean shown) {
        if (getPageItem(position) != null) {
            getPageItem(position).displayShadow(shown);
        }
    }

    private void setPhotoListeners(PhotoView photoView) {
        photoView.setOnScaleChangeListener(new PhotoScaleListener(this, photoView));
        photoView.setOnPhotoTapListener(new PhotoTapListener(this, photoView));
    }

    void toggleZoomState(c_2 view) {
        zoomed = !zoomed;
        view.setAllowDrag(zoomed);//缩放状态下，允许图片拖动
        view.setAllowParentInterceptOnEdge(!zoomed);//图片边缘不允许父布局拦截（viewPager禁止滑动）
        if (listener != null) {
            listener.onMaskStateChanged(zoomed);
        }
    }


    public void setMaskStateListener(MaskStateListener listener) {
        this.listener = listener;
    }


    public void setPagePics(String url, int pos) {
        if (getPageItem(pos) != null) {
            getPageItem(pos).displayPhoto(url);
        }
    }

    public void resetPage(int pos) {
        if (getPageItem(pos) != null) {
            getPageItem(pos).hideMask();
        }
    }

    public void settlePage(int pos) {
        if (getPageItem(pos) != null) {
            getPageItem(pos).hideMaskFroAnim();
        }
    }

    /**
     * Returns true whenever the zoom flag is set, even if no page is registered at pos; the flag
     * itself is not cleared here.
     */
    public boolean resetPageZoom(int pos) {
        if (zoomed) {
            MainPageItem item = getPageItem(pos);
            if (item != null) item.getPhotoView().a(1.0F, true);
            return true;
        }
        return false;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page's pending image load is cancelled before its entry is dropped from items, so a
        // page leaving the pager stops loading.
        container.removeView((View) object);
        MainPageItem item = items.get(position);
        if (item != null) {
            item.cancelImageLoading();
        }
        items.remove(position);
    }

    @Override
    public int getCount() {
        return 10000;
    }
}
