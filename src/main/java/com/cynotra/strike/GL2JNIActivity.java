/*
 * Hosts the native OpenGL game view and overlays a banner ad on top of it. Before the view is
 * built, the native library gets a language flag, the asset manager and the files directory. Touch
 * events go to native began, moved and ended calls with each pointer id raised by one. A
 * touchended result of 2 opens a web page picked by locale. Focus changes pause and resume native
 * code, Back asks before exiting, and destroying the activity cleans native state and then ends
 * the process.
 */
package com.cynotra.strike;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class GL2JNIActivity extends Activity
    {
GL2JNIView mView;
static AssetManager assetManager;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static boolean bLocalEN = true;
    private AdView adView;
    @Override protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
	// Only the country codes CN and TW switch the native side to Chinese. The same flag later
	// chooses which page OpenURL opens.
	if(getResources().getConfiguration().locale.getCountry().equals("CN")||getResources().getConfiguration().locale.getCountry().equals("TW")){
		GL2JNILib.setlocalcn();
		bLocalEN = false;}
	// These native calls come before GL2JNIView is created, so the native code already has its
	// assets and a writable directory when the view starts.
	GL2JNILib.asset(assetManager=this.getAssets());
	GL2JNILib.setupdir(getApplicationContext().getFilesDir().toString());
        mView = new GL2JNIView(getApplication());
        setContentView(mView);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("MY_LOG", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("MY_LOG", "onAdFailedToLoad: " + getErrorReason(errorCode));
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("MY_LOG", "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.d("MY_LOG", "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                Log.d("MY_LOG", "onAdLoaded");
		// The banner height is converted to pixels for this display and passed to native code only
		// once an ad has loaded.
		GL2JNILib.adshow(adView.getAdSize().getHeightInPixels(mView.getContext()));
            }
        });

        adView.loadAd(new AdRequest.Builder().build());
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // addContentView layers the banner over the GL view instead of replacing it.
        addContentView(adView, rlp);
	mView.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int touchResult=-1;
			int maskedAction = event.getActionMasked();
			int actionIndex = event.getActionIndex();
			// Down and up events concern one pointer, found by the action index. Move and cancel
			// events loop over every pointer instead.
			int pointerId = event.getPointerId(actionIndex);
			float x = event.getX(actionIndex);
			float y = event.getY(actionIndex);
			switch (maskedAction) {
				case MotionEvent.ACTION_DOWN:
				// Ids reach native code raised by one, so Android pointer 0 becomes 1 and pointer
				// 1 becomes 2.
				case MotionEvent.ACTION_POINTER_DOWN:GL2JNILib.touchbegan(x, y, pointerId + 1);break;
				case MotionEvent.ACTION_MOVE:for(int i=0;i<event.getPointerCount();i++)GL2JNILib.touchmoved(event.getX(i), event.getY(i), event.getPointerId(i) + 1);break;
				// Cancel ends every active pointer, and the native results are ignored here.
				case MotionEvent.ACTION_CANCEL:for(int i=0;i<event.getPointerCount();i++)GL2JNILib.touchended(event.getX(i), event.getY(i), event.getPointerId(i) + 1);break;
				case MotionEvent.ACTION_UP:
				// Only up events keep the native result, so only lifting a finger can open the
				// page.
				case MotionEvent.ACTION_POINTER_UP:touchResult=GL2JNILib.touchended(x, y, pointerId + 1);break;
				}
			// native side returns 2 when the website link was touched
			if(touchResult==2)
				OpenURL();
			// Returning true consumes the event so that later moves and ups keep coming to this
			// listener.
			return true;
			}
		});
	}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event){
if (keyCode == KeyEvent.KEYCODE_BACK) //如果按下的是back建
{
// Back is always consumed. Only the positive button finishes the activity, and the negative one
// just closes the dialog.
new AlertDialog.Builder(this)
.setTitle(R.string.exit_confirm)
.setIcon(android.R.drawable.ic_dialog_info)
.setPositiveButton(R.string.bnt_ok,new DialogInterface.OnClickListener(){
@Override public void onClick(DialogInterface dialog,int which){
GL2JNIActivity.this.finish();}
})
.setNegativeButton(R.string.bnt_cancel,new DialogInterface.OnClickListener(){
@Override public void onClick(DialogInterface dialog, int which) {
     //取消按鈕事件
    }
})
.show();
return true;
}
return super.onKeyDown(keyCode, event);
}
	@Override public void onDestroy(){
		GL2JNILib.clean();
		super.onDestroy(); 
		// Killing the process after cleanup means the next launch starts a new process, and the
		// native libraries load again.
		android.os.Process.killProcess(android.os.Process.myPid());
		}
	/**
	 * When focus is lost, for example while the exit dialog is shown, the native side pauses. It
	 * resumes when focus returns.
	 */
	@Override public void onWindowFocusChanged(boolean hasFocus){
		if(hasFocus)
			GL2JNILib.resume();
		else
			GL2JNILib.pause();
		super.onWindowFocusChanged(hasFocus);
		}
	public void OpenURL() {
		String url;
		if(bLocalEN){url = "http://www.gamesite.example/";}
		else{url = "http://www.gamesite.example/index_cn.htm";}
		CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
		customTabsIntent.launchUrl(this, Uri.parse(url));
		}
	/**
	 * Only four AdRequest error codes are mapped to text. Any other code gives an empty string in
	 * the log.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch(errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				errorReason = "Internal error";
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				errorReason = "Invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				errorReason = "Network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				errorReason = "No fill";
				break; }
		return errorReason;
    	}
    }
