/*
 * SAX handler that reads a content file into QuizSolution objects and adds names and info to
 * QuizObjects already built from objects.xml. startElement clears the text buffer and sets context
 * and reading flags. characters copies the buffered text into the fields those flags select.
 * endElement clears the reading flags and commits: an Object end fills the matching object, a
 * Solution end adds the answer to the current solution, and a solution-id end appends that
 * solution to the caller's list.
 */
package com.zennera.quizlib.loader;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.zennera.quizlib.data.QuizObject;
import com.zennera.quizlib.data.QuizSolution;
import com.zennera.quizlib.data.SimpleSolution;

/**
 * Handler for Object/SolutionId/Question/Solution tags of content_&lt;lang&gt;.xml file
 */
final class ContentHandler extends DefaultHandler {

    /**
     * The in-flags are only ever set, never cleared, so later ID or Solution tags stay in object or
     * answer context.
     */
    private final List objects;
    /**
     * Caller's result list; one QuizSolution is appended at each end of a solution-id element.
     */
    private final ArrayList solutions;
    boolean inObject = false;
    boolean inSolutionId = false;
    QuizSolution currentSolution;
    SimpleSolution currentAnswer;
    /**
     * Last text seen for each object field; they are not reset when a new Object starts, so an
     * Object without a Name or Info gets the previous object's value.
     */
    String objectId, objectName, objectInfo;
    boolean readingId = false;
    boolean readingName = false;
    boolean readingInfo = false;
    boolean readingQuestion = false;
    boolean inSolution = false;
    boolean readingAnswerId = false;
    boolean readingText = false;
    /** Text of the current element so far: the parser may hand one text in several calls. */
    private final StringBuilder text = new StringBuilder();

    /**
     * Both lists are held by reference: objects must already contain the QuizObjects to update,
     * and solutions is filled in place.
     */
    ContentHandler(List objects, ArrayList solutions) {
        this.objects = objects;
        this.solutions = solutions;
    }

    @Override
    public final void startElement(String uri, String localName
            , String qName, Attributes attributes) {
        // recognize in which tag we are
        text.setLength(0);
        if (qName.equalsIgnoreCase("OBJECT")) {
            inObject = true;
        }
        if (qName.equalsIgnoreCase("ID") && inObject) {
            readingId = true;
        }
        if (qName.equalsIgnoreCase("NAME") && inObject) {
            readingName = true;
        }
        if (qName.equalsIgnoreCase("INFO") && inObject) {
            readingInfo = true;
        }
        // Any tag whose name contains solutionid in any case starts a solution, and its full tag
        // name becomes the id; QuizRepository later matches it with equals against object count
        // keys, so SolutionId3 and solutionid3 do not match.
        if (qName.toLowerCase().contains("SOLUTIONID".toLowerCase())) {
            inSolutionId = true;
            currentSolution = new QuizSolution();
            currentSolution.setId(qName);
            // read attrs
            String value = attributes.getValue("two_answers");
            // Boolean.parseBoolean gives true only for true in any case; an absent attribute
            // leaves the QuizSolution default.
            if (value != null) {
                currentSolution.setTwoAnswers(Boolean.parseBoolean(value));
            }
        }
        if (qName.equalsIgnoreCase("QUESTION")) {
            readingQuestion = true;
        }
        if (qName.equalsIgnoreCase("SOLUTION") && inSolutionId) {
            inSolution = true;
            currentAnswer = new SimpleSolution();
            // read attrs
            if (attributes != null && attributes.getLength() == 1) {
                // The single attribute is read by position as an integer type, whatever its name;
                // with no attributes or several, the type is left unset.
                currentAnswer.setType(Integer.parseInt(attributes.getValue(0)));
            }
        }
        if (qName.equalsIgnoreCase("ID") && inSolution) {
            readingAnswerId = true;
        }
        if (qName.equalsIgnoreCase("TEXT") && inSolution) {
            readingText = true;
        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) {
        // Read different tags data; the flags are cleared when their element ends
        text.append(ch, start, length);
        // Each call rewrites the field with all text buffered so far, so after the last chunk the
        // field holds the whole element text.
        if (readingId) {
            objectId = text.toString();
        }
        if (readingName) {
            objectName = text.toString();
        }
        if (readingInfo) {
            objectInfo = text.toString();
        }
        if (readingQuestion) {
            if (currentSolution != null)
                currentSolution.setQuestion(text.toString());
        }
        if (readingAnswerId){
            if (currentAnswer != null) {
                // The answer id is parsed on every chunk, so the element text must be a plain
                // integer such as 3; surrounding whitespace makes parseInt throw
                // NumberFormatException.
                currentAnswer.setId( Integer.parseInt(text.toString()) );
            }
        }
        if (readingText) {
            if (currentAnswer != null) {
                currentAnswer.setText(text.toString());
            }
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        // Clearing every reading flag at any end tag keeps whitespace between elements out of the
        // fields.
        readingId = readingName = readingInfo = readingQuestion = readingAnswerId = readingText = false;
        // finish of current object (some properties)
        if (qName.equalsIgnoreCase("OBJECT")) {
            QuizObject object = null;
            for (int i = 0; i < objects.size(); i++) {
                // An id missing from objects.xml leaves object null, and the object is skipped.
                if (((QuizObject) objects.get(i)).getId().equals(objectId)) {
                    object = ((QuizObject) objects.get(i));
                    break;
                }
            }
            if (object != null) {
                object.setName(objectName);
                object.setInfo(objectInfo);
            }
        }
        if (qName.equalsIgnoreCase("SOLUTION")) {
            if (currentSolution != null && currentAnswer != null) {
                currentSolution.addSimpleSolution(currentAnswer);
            }
        }
        // finish of current solution (save all data)
        if (qName.toLowerCase().contains("SOLUTIONID".toLowerCase())) {
            solutions.add(currentSolution);
        }
    }
}
