/*
 * Parses an antique description through HtmlParseTask and returns the parsed document's full HTML,
 * unchanged, as the content to display.
 */
package com.calrilio.piqiu.fragments;

import android.content.Context;

import com.calrilio.piqiu.util.HtmlParseTask;

import org.jsoup.nodes.Document;

class AntiqueHtmlLoader extends HtmlParseTask {

    final AntiqueDetailFragment fragment;

    AntiqueHtmlLoader(AntiqueDetailFragment fragment, String path, String desc, Context context) {
        super(path, desc, context);
        this.fragment = fragment;
    }

    @Override
    protected String extractContent(Document doc) {
        return doc.html();
    }
}
