/*
 * Lazily created singleton that loads objects, solutions and levels from assets and builds quiz
 * Content items per level. getContentForLevel and countDistinctPictures load on first use, when
 * objects is null. Question texts and answers come from the solution whose id equals an object's
 * count key. The answer whose id equals the number stored under that key is marked right.
 * getQuestAmount and getFailAmount look up per-level limits in the loaded levels.
 */
package com.zennera.quizlib.loader;

import android.content.Context;

import com.zennera.quizlib.data.Content;
import com.zennera.quizlib.data.QuizObject;
import com.zennera.quizlib.data.QuizSolution;
import com.zennera.quizlib.data.Score;
import com.zennera.quizlib.data.SimpleSolution;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class QuizRepository {

    public final static String TAG = QuizRepository.class.getSimpleName();
    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    public static QuizRepository instance = null;
    /**
     * Null until loadData runs; the null check on objects alone decides whether to load.
     */
    List objects;
    List contents;
    List levels;

    public static QuizRepository getInstance() {
        if (instance == null) {
            instance = new QuizRepository();
        }
        return instance;
    }

    private QuizRepository() {
    }

    /**
     * Order matters: contents is parsed against the already loaded objects to fill their names and
     * info, and levels is loaded last.
     */
    private void loadData(Context context) {
        // Call loader for objects.xml
        objects = ObjectsLoader.parseObjects(context);

        // Call loader for content_<lang>.xml
        contents = ContentLoader.parseContents(objects, context);

        // Call loader for levels.xml
        levels = LevelsLoader.parseLevels(context);
    }

    /**
     * Reads levels directly and never calls loadData, so it needs getContentForLevel or
     * countDistinctPictures to have run first. A level num with no level counts every picture
     * of every count key.
     */
    public final int countObjectsForLevel(int levelNum) {
        int count = 0;
        Score currLevel = null;
        // Check levels tags
        for(int i=0;i<levels.size();i++) {
            if(((Score)levels.get(i)).getNum()==levelNum) {
                currLevel = ((Score)levels.get(i));
                break;
            }
        }
        // Count pictures of objects matching the level tags
        List objectsList = new ArrayList();
        // An object is counted once per matching count key, so 3 pictures with two matching keys
        // add 6.
        for (QuizObject object : (List<QuizObject>) objects) {
            for (String countKey : (Set<String>) object.getCountKeys()) {
                if (currLevel != null && currLevel.getTags().contains(countKey)) {
                    count += object.getPictures().size();
                } else if(currLevel == null) {
                    count += object.getPictures().size();
                }
            }
        }
        return count;
    }

    /**
     * Builds one Content per picture per count key that matches the level's tags. An unknown num
     * yields a null currLevel, which builds one for every count key.
     */
    public final ArrayList getContentForLevel(int levelNum, Context context) {
        // Load objects if necessary
        if (objects == null) {
            loadData(context);
        }

        // Check levels tags
        Score currLevel = null;
        for(int i=0;i<levels.size();i++) {
            if(((Score)levels.get(i)).getNum()==levelNum) {
                currLevel = ((Score)levels.get(i));
                break;
            }
        }
        // A known level with no tags yields an empty list before any object is looked at.
        if(currLevel != null && currLevel.getTags().size()==0) {
            return new ArrayList();
        }

        // Get objects/solutions/questions by level
        ArrayList result = new ArrayList();

        for (QuizObject object : (List<QuizObject>) objects) {
            for (String countKey : (Set<String>) object.getCountKeys()) {
                if (currLevel != null && currLevel.getTags().contains(countKey)) {
                    for (String pic : (List<String>) object.getPictures()) {
                        // The solution is looked up by an id exactly equal to the count key, and
                        // the list is searched again for every picture.
                        QuizSolution solution = findSolutionById(contents, countKey);
                        // right is the number stored under this key in objects.xml, used as the id
                        // of the correct answer.
                        int right = object.getCount(countKey);
                        Content content = new Content();
                        // Example: object id cat and solution id SolutionId1 give the content id
                        // catSolutionId1.
                        content.setId(object.getId() + solution.getId());
                        content.setDescription(solution.getQuestion());
                        content.setImgFileName(pic);
                        content.setTwoAnswers(solution.isTwoAnswers());
                        // Put answers
                        ArrayList currentSolutions = solution.getSimpleSolutions();
                        // Get right solution
                        SimpleSolution rightSolution = findAnswerById(currentSolutions, right);
                        // Filter answers by group id
                        if (rightSolution != null && rightSolution.getType()!=-1) {
                            // Only answers of the right answer's type are kept, so the wrong
                            // choices come from its group; type -1, or no answer with id right,
                            // keeps all answers.
                            currentSolutions = filterAnswersByGroup(currentSolutions, rightSolution.getType());
                        }
                        // The answer whose id equals right is set as the right answer, and all
                        // others are added as choices.
                        for (SimpleSolution s : (ArrayList<SimpleSolution>) currentSolutions) {
                            // Check for right solution
                            if (s.getId() == right) {
                                content.setRightAnswer(s.getText());
                            } else {
                                content.addAnswer(s.getText());
                            }
                        }
                        result.add(content);
                    }
                } else if (currLevel == null) {
                    // Same construction as above, applied to every count key because no level
                    // matched the num.
                    for (String pic : (List<String>) object.getPictures()) {
                        QuizSolution solution = findSolutionById(contents, countKey);
                        int right = object.getCount(countKey);
                        Content content = new Content();
                        content.setId(object.getId() + solution.getId());
                        content.setDescription(solution.getQuestion());
                        content.setImgFileName(pic);
                        content.setTwoAnswers(solution.isTwoAnswers());
                        // Put answers
                        ArrayList currentSolutions = solution.getSimpleSolutions();
                        // Get right solution
                        SimpleSolution rightSolution = findAnswerById(currentSolutions, right);
                        // Filter answers by group id
                        if (rightSolution != null && rightSolution.getType()!=-1) {
                            currentSolutions = filterAnswersByGroup(currentSolutions, rightSolution.getType());
                        }
                        for (SimpleSolution s : (ArrayList<SimpleSolution>) currentSolutions) {
                            // Check for right solution
                            if (s.getId() == right) {
                                content.setRightAnswer(s.getText());
                            } else {
                                content.addAnswer(s.getText());
                            }
                        }
                        result.add(content);
                    }
                }
            }
        }
        return result;
    }

    public final int countDistinctPictures(Context context) {
        // Load objects if necessary
        if (objects == null) {
            loadData(context);
        }

        // Collect distinct picture names
        ArrayList pictures = new ArrayList();
        for (QuizObject object : (List<QuizObject>) objects) {
            for (String pic : (List<String>) object.getPictures()) {
                if(!pictures.contains(pic)) {
                    pictures.add(pic);
                }
            }
        }
        return pictures.size();
    }

    /**
     * First answer with the given id, or null if none.
     */
    private static SimpleSolution findAnswerById(ArrayList answers, int id) {
        for (int i = 0; i < answers.size(); i++) {
            if (((SimpleSolution) answers.get(i)).getId() == id) {
                return ((SimpleSolution) answers.get(i));
            }
        }
        return null;
    }

    /**
     * New list of the answers with the given type, in their original order.
     */
    private static ArrayList filterAnswersByGroup(ArrayList answers, int type) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < answers.size(); i++) {
            if (((SimpleSolution) answers.get(i)).getType() == type) {
                result.add((SimpleSolution) answers.get(i));
            }
        }
        return result;
    }

    /**
     * First solution whose id equals the given id exactly, or null if none.
     */
    private static QuizSolution findSolutionById(List solutions, String id) {
        for (int i = 0; i < solutions.size(); i++) {
            if (((QuizSolution) solutions.get(i)).getId().equals(id)) {
                return ((QuizSolution) solutions.get(i));
            }
        }
        return null;
    }

    /**
     * Only nums up to the number of levels are searched: with 5 levels, num 7 returns 0 even if a
     * level has that num. levels must already be loaded.
     */
    public final int getQuestAmount(int levelNum) {
        // Quick check
        if (levelNum <= levels.size()) {
            // Check levels tags
            for (int i = 0; i < levels.size(); i++) {
                if (((Score) levels.get(i)).getNum() == levelNum) {
                    return ((Score) levels.get(i)).getQuestAmount();
                }
            }
        }
        return 0;
    }

    public final int getFailAmount(int levelNum) {
        // Unlike getQuestAmount, this searches every level, and it returns 0 before levels is
        // loaded or when no level has the num.
        if (levels != null) {
            // Check levels tags
            for (int i = 0; i < levels.size(); i++) {
                if (levels.get(i) != null && ((Score) levels.get(i)).getNum() == levelNum) {
                    return ((Score) levels.get(i)).getFailAmount();
                }
            }
        }
        return 0;
    }
}
