/*
 * Shows an attachment preview in a WebView and, when a download address is supplied, offers a
 * header button that hands the file to the system DownloadManager. onCreate reads the preview url,
 * the download url and the file name from the launching Intent, configures the WebView, then loads
 * the preview. The download url and name are kept in fields so that the bound click handler can
 * pass them to downLoad later.
 */
package com.galvavia.school.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;

/**
 * 附件查看
 */
public class AccessoryActivity extends BaseActivity {

    WebView webView;

    String downloadUrl;
    String downloadFileName;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessory);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("附件详情");

        String previewUrl = getIntent().getStringExtra("loadUrl");
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        downloadFileName = getIntent().getStringExtra("downloadFileName");
        // setHeaderRightBtn is called only for a non-null, non-empty download url;
        // ButterKnife.bind makes the click binding regardless.
        if(downloadUrl != null && !"".equals(downloadUrl)){
            setHeaderRightBtn("下载");
        }

        webView = (WebView) findViewById(R.id.wv_accessory);
        setWebViewConfig(webView);
        webView.loadUrl(previewUrl);
        webView.setVerticalScrollbarOverlay(true);
    }

    /**
     * Target of the header right-button click wired in the view binder; it forwards the url and
     * name captured in onCreate.
     */
    @OnClick(R.id.header_right_btn) void downloadFile(){
        this.downLoad(downloadUrl, downloadFileName);
    }

    /**
     * Queues the file with the system DownloadManager under showName in the public Downloads
     * directory. It returns once the request is queued, and the transfer runs in the system
     * service. The downloads view is opened afterwards.
     */
    void downLoad(String url, String showName) {
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(
                Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // With roaming disallowed, the download manager holds the transfer until the device leaves
        // a roaming network.
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, showName);
        request.setVisibleInDownloadsUi(true);
        downloadManager.enqueue(request);
        Intent i = new Intent();
        i.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        mActivity.startActivity(i);
    }

    public void setWebViewConfig(WebView webView) {
        webView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = webView.getSettings();
        //设置WebView使用宽视口
        webSettings.setUseWideViewPort(true);
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        //设置你可以访问本地文件
        webSettings.setAllowFileAccess(true);
        //启用内置缩放功能
        webSettings.setBuiltInZoomControls(true);
        //隐藏屏幕上的缩放控件
        webSettings.setDisplayZoomControls(false);
        // Setting even an empty WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        webView.setWebViewClient(new WebViewClient() {
        });
        webView.setWebChromeClient(new WebChromeClient() {

            // The three-argument and two-argument overloads drop acceptType and capture and defer
            // to the one-argument form, which only shows a toast and hands nothing back to
            // uploadFile.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                    String capture) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                Toast.makeText(mActivity, "上传文件/图片", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
