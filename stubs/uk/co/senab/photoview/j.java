// Stand-in for the scale change listener interface of the customized PhotoView build the app was made with (obfuscated name kept).
package uk.co.senab.photoview;

public interface j {

    /** Called after every scale change: the new scale, the focus point in the view, and the factor just applied. */
    void a(float scale, float focusX, float focusY, float dScale);
}
