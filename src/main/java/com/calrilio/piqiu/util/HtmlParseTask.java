/*
 * Parses an HTML string off the main thread with Jsoup, rewrites its images for lazy local loading
 * in a WebView, and lets a subclass extract the content to return. The background step fills
 * imageUrls and produces the HTML; onPostExecute then hands both to the ResultCallback on the main
 * thread. Images ending in .gif or .png are dropped entirely and are not collected.
 */
package com.calrilio.piqiu.util;

import android.content.Context;
import android.os.AsyncTask;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class HtmlParseTask extends AsyncTask<Void,Void,String> {
	
	private Context context;
	private String htmlSource;
	private String cacheDirPath;
	
	/**
	 * 文章正文中所有的图片地址
	 */
	public List<String> imageUrls = new ArrayList<String>();
	
	/**
	 * The WebView must expose a JavaScript interface under this name, since each image's onclick
	 * calls its setImgSrc method.
	 */
	public static String jsBridgeName = "JsUseJava";
	
	
	public HtmlParseTask(String cacheDirPath, String htmlSource, Context context) {
		this.cacheDirPath = cacheDirPath;
		this.htmlSource = htmlSource;
		this.context = context;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		
		return parseInBackground(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		
		deliverResult(result);
	}
	
	protected abstract String extractContent(Document doc);
	
	protected String parseInBackground(Void... params) {
		// Cleared first so a repeated parse does not carry URLs from an earlier one.
		imageUrls.clear();
		Document doc = Jsoup.parse(htmlSource);
		String html;
		if (doc == null) {
			html = null;
		} else {
			// Images are rewritten before extractContent, so the returned HTML already holds the
			// placeholder and link attributes.
			replaceImageSources(doc);
			html = extractContent(doc);
		}
		
		return html; 
	}
	
	
	private ResultCallback resultListener;
	
	public void setResultListener(ResultCallback resultListener) {
		this.resultListener = resultListener;
	}
	
	
	/**
	 * Runs on the main thread after doInBackground, so the listener sees the fully built imageUrls
	 * list.
	 */
	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (resultListener != null) {
			resultListener.onResult(result, imageUrls);
		}
	}
	
	private void replaceImageSources(Document doc) {
		Elements imgElements = doc.getElementsByTag("img");
		for(Element imgElement : imgElements){
			String src = imgElement.attr("src");
			File file = new File(src);
			String filename = file.getName();
			
			// Matching uses the last path segment, e.g. "a/b/icon.png" gives "icon.png" and the
			// tag is removed.
			if (filename.endsWith(".gif")) {
				imgElement.remove();
				continue;
			}
			if (filename.endsWith(".png")) {
				imgElement.remove();
				continue;
			}
			
			// The src shows a bundled placeholder, while src_link points to the MD5-named disk
			// cache file with a "0" suffix and ori_link keeps the remote address for later
			// swapping.
			imageUrls.add(src);
			Md5FileNameGenerator md5NameGenerator = new Md5FileNameGenerator();
			String name = md5NameGenerator.generate(src);
			
			// 缓存文件路径，文件名带 "0" 后缀
			String filePath = "file://" + cacheDirPath
					+ "/" + name + "0";
			imgElement.attr("src", "file:///android_asset/web_logo.jpg");
			imgElement.attr("src_link", filePath);
			imgElement.attr("ori_link", src);
			
			// set js bridge method
			imgElement.attr("onclick", "window."+jsBridgeName+".setImgSrc('" + escapeJsString(src) + "')");
		}
	}
	
	/**
	 * Escapes the URL for the single-quoted argument inside onclick, so quotes, backslashes and
	 * line breaks cannot end the string early.
	 */
	private static String escapeJsString(String value) {
		StringBuilder builder = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\':
				builder.append("\\\\");
				break;
			case '\'':
				builder.append("\\'");
				break;
			case '"':
				builder.append("\\\"");
				break;
			case '\n':
				builder.append("\\n");
				break;
			case '\r':
				builder.append("\\r");
				break;
			default:
				if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
					builder.append(String.format("\\u%04x", (int) c));
				} else {
					builder.append(c);
				}
				break;
			}
		}
		return builder.toString();
	}

}
