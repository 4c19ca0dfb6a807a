/*
 * Parses the content file for the device language with ContentHandler and returns the
 * QuizSolutions it collected, while filling names and info into the given objects. A missing file
 * or a parse or configuration error is printed, and whatever was collected before it is returned,
 * possibly an empty list.
 */
package com.zennera.quizlib.loader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class ContentLoader {

    public final static String TAG = ContentLoader.class.getSimpleName();

    public static List parseContents(List objects, Context context) {
        // Create result list
        ArrayList contents = new ArrayList();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser(); // Get SAX parser
            ContentHandler contentHandler = new ContentHandler(objects, contents); // Get content handler
            // The language code picks the file, e.g. a German locale gives content_de.xml; if that
            // file is absent, content_en.xml is tried.
            Locale cfgLoc = context.getResources().getConfiguration().locale;
            // Only the root of the assets folder is listed, so content files in subfolders are not
            // found.
            List assets = Arrays.asList(context.getResources().getAssets().list(""));

            // Prefer the content file for the current language, fall back to English
            InputStream stream;
            if (assets.contains("content_" + cfgLoc.getLanguage() + ".xml")) {
                stream = context.getAssets().open("content_" + cfgLoc.getLanguage() + ".xml");
            } else if (assets.contains("content_" + Locale.ENGLISH.getLanguage() + ".xml")) {
                stream = context.getAssets().open("content_" + Locale.ENGLISH.getLanguage() + ".xml");
            } else {
                throw new IOException("No such file");
            }
            // The stream is closed after parsing, also when parse throws.
            try (stream) {
                saxParser.parse(stream, contentHandler);
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (org.xml.sax.SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contents;
    }
}
