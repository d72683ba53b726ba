/*
 * Share callback activity, inheriting all behaviour from the library base class.
 */
package com.calrilio.piqiu;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
