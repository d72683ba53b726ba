// Stand-in for the tap listener interface of the customized PhotoView build the app was made with (obfuscated name kept).
package uk.co.senab.photoview;

import android.view.View;

public interface i {

    /** A single tap outside the photo (or on a view without an image). */
    void a();

    /** A single tap on the photo; x and y are the tap's place in the photo as fractions of its width and height. */
    void a(View v, float x, float y);
}
