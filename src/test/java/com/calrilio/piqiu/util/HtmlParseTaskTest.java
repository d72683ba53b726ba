/*
 * Feeds HtmlParseTask two GIF and PNG images mixed with two JPEG images, using an anonymous
 * subclass whose extractContent returns the whole body HTML. It then checks the result listener's
 * content and URL list. Only the JPEGs survive, in document order. Each surviving img gets a
 * bundled placeholder src, a file link into the cache directory, the original URL and an onclick
 * call into the JavaScript bridge.
 */
package com.calrilio.piqiu.util;

import com.calrilio.piqiu.AppTestCase;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HtmlParseTaskTest {

    @Test
    public void dropsGifAndPngAndRewritesTheOtherImagesInOrder() throws Exception {
        // The apostrophe in b checks that the URL is escaped inside the single-quoted JavaScript
        // argument of onclick.
        String a = "http://h/x/a.jpg", b = "http://h/y/it's.jpeg";
        HtmlParseTask task = new HtmlParseTask("/cache", "<p>x<img src=\"http://h/1.gif\"><img src=\"" + a
                + "\"></p><img src=\"http://h/2.png\"><p><img src=\"" + b + "\"></p>", null) {
            @Override
            protected String extractContent(Document doc) {
                return doc.body().html();
            }
        };
        final List<Object> result = new ArrayList<>();
        // The listener stores the content at index 0 and a copy of the URL list at index 1.
        task.setResultListener((content, urls) -> result.addAll(Arrays.asList(content, new ArrayList<>(urls))));
        task.execute();
        // execute runs the task asynchronously, so the test polls until the listener has filled
        // the result.
        AppTestCase.waitUntil(() -> !result.isEmpty());

        assertEquals(Arrays.asList(a, b), result.get(1));
        Elements imgs = Jsoup.parse((String) result.get(0)).select("img");
        assertEquals(2, imgs.size());
        Element first = imgs.get(0);
        assertEquals("file:///android_asset/web_logo.jpg", first.attr("src"));
        assertEquals("file:///cache/" + new Md5FileNameGenerator().generate(a) + "0", first.attr("src_link"));
        assertEquals(a, first.attr("ori_link"));
        assertEquals("window.JsUseJava.setImgSrc('" + a + "')", first.attr("onclick"));
        assertEquals(b, imgs.get(1).attr("ori_link"));
        assertEquals("window.JsUseJava.setImgSrc('http://h/y/it\\'s.jpeg')", imgs.get(1).attr("onclick"));
    }
}
