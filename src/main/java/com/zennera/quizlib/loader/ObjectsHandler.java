/*
 * SAX handler that turns objects.xml into one QuizObject per Object element, holding its id, its
 * picture names and, for each solution-id element, an integer stored under that element's tag
 * name. Text is buffered across characters calls and committed at the end tags, and all reading
 * flags are cleared at every end tag.
 */
package com.zennera.quizlib.loader;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.zennera.quizlib.data.QuizObject;

/**
 * Handler for Object/Id/Picture/SolutionId tags of objects.xml file
 */
final class ObjectsHandler extends DefaultHandler {

    ArrayList pictures;
    QuizObject currentObject;
    /**
     * Tag name and value of the open solution-id element, stored on the object when that element
     * ends.
     */
    String solutionIdTag;
    int solutionId;
    boolean readingId = false;
    boolean readingPicture = false;
    boolean readingSolutionId = false;
    private final ArrayList objects;
    /** Text of the current element so far: the parser may hand one text in several calls. */
    private final StringBuilder text = new StringBuilder();

    ObjectsHandler(ArrayList objects) {
        this.objects = objects;
    }

    @Override
    public final void startElement(String uri, String localName
            , String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        text.setLength(0);
        // new object starts
        if (qName.equalsIgnoreCase("OBJECT")) {
            currentObject = new QuizObject();
            pictures = new ArrayList();
        }
        if (qName.equalsIgnoreCase("ID")) {
            readingId = true;
        }
        if (qName.equalsIgnoreCase("PICTURE")) {
            readingPicture = true;
        }
        // Example: <SolutionId2>4</SolutionId2> stores 4 under the key SolutionId2; QuizRepository
        // uses that number as the id of the right answer in the solution with the same id.
        if (qName.toLowerCase().contains("SOLUTIONID".toLowerCase())) {
            readingSolutionId = true;
            solutionIdTag = qName;
        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // getting object ID; the flags are cleared when their element ends
        text.append(ch, start, length);
        if (readingId) {
            if (currentObject != null) currentObject.setId(text.toString());
        }
        if (readingSolutionId) {
            if (currentObject != null) {
                solutionId = Integer.parseInt(text.toString());
            }
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        // The picture is taken before the flags are cleared below; in the other order no picture
        // would ever be added.
        if (readingPicture) {
            pictures.add(text.toString());
        }
        readingId = readingPicture = readingSolutionId = false;
        if (qName.equalsIgnoreCase(solutionIdTag)) {
            if (currentObject != null) {
                currentObject.putCount(solutionIdTag, solutionId);
            }
            // After clearing, no end tag matches until the next solution-id element starts.
            solutionIdTag = null;
        }
        // finish of current object
        if (qName.equalsIgnoreCase("OBJECT")) {
            currentObject.setPictures(pictures);
            objects.add(currentObject);
        }
    }
}
