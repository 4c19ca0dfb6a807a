/*
 * Parses objects.xml from the root of the assets folder with ObjectsHandler and returns the
 * QuizObjects in document order. A missing file or a parse or configuration error is printed, and
 * the list holds the objects completed before it, possibly none.
 */
package com.zennera.quizlib.loader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class ObjectsLoader {

    public final static String TAG = ObjectsLoader.class.getSimpleName();

    public static List parseObjects(Context context) {
        // Create result list
        ArrayList objects = new ArrayList();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser(); // Get SAX parser
            // The handler appends to objects directly, so objects finished before an error are
            // still returned.
            ObjectsHandler objectsHandler = new ObjectsHandler(objects); // Get objects handler
            if (Arrays.asList(context.getResources().getAssets().list("")).contains("objects.xml")) {
                try (InputStream stream = context.getAssets().open("objects.xml")) {
                    saxParser.parse(stream, objectsHandler);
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
        return objects;
    }
}
