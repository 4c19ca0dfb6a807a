/*
 * Parses levels.xml from the root of the assets folder with LevelsHandler and returns the Scores
 * in document order. A missing file or a parse or configuration error is printed, and the list
 * holds whatever levels were completed before it, possibly none.
 */
package com.zennera.quizlib.loader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class LevelsLoader {

    public final static String TAG = LevelsLoader.class.getSimpleName();

    public static ArrayList parseLevels(Context context) {
        // Create result list
        ArrayList levels = new ArrayList();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser(); // Get SAX parser
            LevelsHandler levelsHandler = new LevelsHandler(levels); // Get levels handler
            // The listing is checked first, so a missing file ends in the catch below with the
            // message No such file.
            if (Arrays.asList(context.getResources().getAssets().list("")).contains("levels.xml")) {
                try (InputStream stream = context.getAssets().open("levels.xml")) {
                    saxParser.parse(stream, levelsHandler);
                }
            } else {
                throw new IOException("No such file");
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (org.xml.sax.SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return levels;
    }
}
