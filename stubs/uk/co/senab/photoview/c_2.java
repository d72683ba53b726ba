// Stand-in for the drag settings interface of the customized PhotoView build the app was made with (obfuscated name kept).
package uk.co.senab.photoview;

public interface c_2 {

    /** Whether a zoomed photo may be moved by dragging. */
    void setAllowDrag(boolean allow);

    /** Whether the parent (e.g. a ViewPager) may take over a drag when the photo is at its edge or not zoomed. */
    void setAllowParentInterceptOnEdge(boolean allow);
}
