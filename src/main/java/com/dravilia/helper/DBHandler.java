package com.dravilia.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.model.DownloadingVideo;
import com.dravilia.models.model.OfflineVideo;
import com.dravilia.models.model.QuizExamScore;
import com.dravilia.models.model.VideoDuration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds every local table of the app in one SQLite file: video playback positions, saved quiz
 * exams with their questions and options, exam scores, offline video status and the download
 * queue.
 */
public class DBHandler extends SQLiteOpenHelper {

    private static final String DB_NAME = "psctalksdb";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time a database with a
     * lower version is opened.
     */
    private static final int DB_VERSION = 2;

    private static final String TABLE_NAME = "videoTable";

    // below int is our id column
    private static final String ID = "id";

    // below variable id for our video id column.
    private static final String VIDEO_ID = "videoId";

    // below variable for our course id column.
    private static final String COURSE_ID = "courseId";

    private static final String COURSE_TREE = "courseTree";

    // below variable for our playback position column.
    private static final String CURRENT_DURATION = "currentDuration";


    //Quiz addition
    private static final String EXAM_TABLE_NAME = "examTable";

    private static final String QUESTION = "question";

    private static final String QUESTION_TABLE_NAME = "questionTable";

    private static final String OPTIONS_TABLE_NAME = "optionsTable";

    private static final String EXAM_ID = "examId";

    private static final String COURSE_NAME = "courseName";

    private static final String QUESTION_COUNT = "questionCount";

    private static final String ATTENDED_QUESTION_COUNT = "attendedQuestionCount";

    private static final String TIME = "time";

    private static final String QUESTION_ID = "questionId";

    private static final String QUESTION_SELECTED = "questionSelected";

    private static final String EXAM_NAME = "examName";

    private static final String OPTIONS_ID = "optionsId";

    private static final String OPTIONS_OPTION = "optionsOption";

    private static final String OPTIONS_INDEX = "optionsIndex";

    private static final String OPTIONS_CORRECTANSWER = "optionsCorrectAnswer";

    private static final String SELECTED_OPTION_ID = "selectedOptionId";

    private static final String COURSE_TREE_ID = "courseTree_id";



    //Quiz Exam result table

    private static final String EXAM_SCORE_TABLE_NAME = "examScoreTable";

    private static final String TOTAL_QUESTION_COUNT = "totalQuestionCount";

    private static final String UN_ATTEND_QUESTION_COUNT = "unAttendQuestionCount";

    private static final String CORRECT_COUNT = "correctCount";

    private static final String WRONG_COUNT = "wrongCount";

    private static final String ATTEND_TIME = "attendTime";

    //Offline
    private static final String CONTENT_URL = "contentURL";

    /**
     * Same column name as CONTENT_URL. deleteOfflineVideo uses this constant against
     * offline_video, so changing only one of the two makes that delete name a column the table
     * does not have.
     */
    private static final String CON_URL = "contentURL";

    private static final String DOWNLOAD_STATUS = "download_status";

    private static final String OFFLINE_VIDEO = "offline_video";

    private static final String OFFLINE_SIZE = "offlineSize";

    private static final String SEQ_COUNT = "seqCount";

    private static final String DOWNLOAD_VIDEO_ID = "downloadVideoId";

    private static final String TITLE_NAME = "titleName";

    /**
     * Same column name as COURSE_TREE, so the two constants are interchangeable in queries.
     */
    private static final String COU_TREE = "courseTree";

    private static final String VIDEO_DOWNLOAD_QUEUE = "video_download_queue";


    public DBHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs when the database file does not exist yet, and from onUpgrade. Most readers in this class fetch
     * columns by position, so reordering the columns here shifts the indexes in getExamsList,
     * getQuestionsList, getOptionsList, getVideos, getQuizAllExamScore, getOfflineVideoSts and
     * getDownloadingVideo.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        String sqlQuery = "CREATE TABLE "+TABLE_NAME+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+VIDEO_ID+" TEXT,"+COURSE_ID+" TEXT,"+COURSE_TREE+" TEXT,"+CURRENT_DURATION+" INTEGER)";

        db.execSQL(sqlQuery);

        //Quiz Table
        db.execSQL( "CREATE TABLE IF NOT EXISTS "+EXAM_TABLE_NAME+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+COURSE_ID+" TEXT,"+EXAM_ID+" TEXT,"+COURSE_NAME+" TEXT,"+QUESTION_COUNT+" TEXT,"+ATTENDED_QUESTION_COUNT+" TEXT,"+TIME+" INTEGER,"+CURRENT_DURATION+" INTEGER)");

        db.execSQL( "CREATE TABLE IF NOT EXISTS "+QUESTION_TABLE_NAME+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+EXAM_ID+" TEXT,"+QUESTION_ID+" TEXT,"+QUESTION+" TEXT,"+QUESTION_SELECTED+" TEXT,"+EXAM_NAME+" TEXT,"+SELECTED_OPTION_ID+" TEXT,"+COURSE_TREE+" TEXT)");

        db.execSQL( "CREATE TABLE IF NOT EXISTS "+OPTIONS_TABLE_NAME+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+QUESTION_ID+" TEXT,"+OPTIONS_ID+" TEXT,"+OPTIONS_OPTION+" TEXT,"+OPTIONS_INDEX+" TEXT,"+OPTIONS_CORRECTANSWER+" TEXT,"+EXAM_ID+" TEXT,"+COURSE_TREE+" TEXT)");

        // attendTime is declared REAL but receives formatted time text with several dots. That
        // text is not a valid number, so SQLite keeps it stored as text and getString reads it
        // back unchanged.
        db.execSQL( "CREATE TABLE IF NOT EXISTS "+EXAM_SCORE_TABLE_NAME+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+EXAM_ID+" TEXT,"+TOTAL_QUESTION_COUNT+" INTEGER,"+UN_ATTEND_QUESTION_COUNT+" INTEGER,"+CORRECT_COUNT+" INTEGER,"+WRONG_COUNT+" INTEGER,"+ATTEND_TIME+" REAL)");

        // contentURL is the primary key, so a second row with the same URL cannot be inserted. The
        // add methods check for one first.
        db.execSQL( "CREATE TABLE IF NOT EXISTS "+OFFLINE_VIDEO+"("+CONTENT_URL+"  TEXT PRIMARY KEY,"+COURSE_TREE_ID+" TEXT,"+DOWNLOAD_STATUS+" INTEGER)");

        db.execSQL( "CREATE TABLE IF NOT EXISTS "+VIDEO_DOWNLOAD_QUEUE+"("+CON_URL+"  TEXT PRIMARY KEY,"+COU_TREE+" TEXT,"+TITLE_NAME+"  TEXT ,"+OFFLINE_SIZE+" INTEGER,"+DOWNLOAD_VIDEO_ID+" TEXT,"+SEQ_COUNT+" INTEGER)");

    }
    // this method is used for adding our video to our sqlite database.
    public void addVideo(String videoId, String courseId, String courseTree) {


        // Keeps one row per videoId. A repeat call keeps the stored position instead of resetting
        // it to 0.
        if (isSaved(videoId)){
            return;
        }

        // below code creates a variable for our sqlite database.
        SQLiteDatabase db = this.getWritableDatabase();

        // creating a variable for content values.
        ContentValues values = new ContentValues();

        // passing all values along with its key and value pair.
        values.put(VIDEO_ID, videoId);
        values.put(COURSE_ID, courseId);
        values.put(COURSE_TREE, courseTree);
        values.put(CURRENT_DURATION, 0);

        // after adding all values we are passing content values to our table.
        db.insert(TABLE_NAME, null, values);
        // at last we are closing our database after adding database.
        db.close();
    }

    /**
     * Inserts an exam the first time it is seen. Later calls only refresh the attended count and
     * playback position, so courseName, questionCount and time keep their first values.
     */
    public void addExam( String courseId,String examId,
            int currentDuration,String courseName,int questionCount,int attendedQuestionCount,int time) {



        SQLiteDatabase db;

        // Existence is tested by examId alone, while the update below also matches courseId, so
        // the row changes only when both match.
        if (isSavedExamCourse(examId)){

            // below code creates a variable for our sqlite database.
            db = this.getWritableDatabase();

            // creating a variable for content values.
            ContentValues values = new ContentValues();

            // passing all values along with its key and value pair.
            values.put(ATTENDED_QUESTION_COUNT, attendedQuestionCount);
            values.put(CURRENT_DURATION, currentDuration);

            // after adding all values we are passing content values to our table.
            db.update(EXAM_TABLE_NAME,values, "courseId = ? AND examId = ? ", new String[]{courseId,examId});

            // at last we are closing our database after adding database.
            db.close();

            return;

        }

        // below code creates a variable for our sqlite database.
        db = this.getWritableDatabase();

        // creating a variable for content values.
        ContentValues values = new ContentValues();

        // passing all values along with its key and value pair.
        values.put(COURSE_ID, courseId);
        values.put(EXAM_ID, examId);
        values.put(COURSE_NAME, courseName);
        values.put(QUESTION_COUNT, questionCount);
        values.put(ATTENDED_QUESTION_COUNT, attendedQuestionCount);
        values.put(CURRENT_DURATION, currentDuration);
        values.put(TIME, time);

        // after adding all values we are passing content values to our table.
        db.insert(EXAM_TABLE_NAME, null, values);
        // at last we are closing our database after adding database.
        db.close();



    }

    public ArrayList<QuizExamResponse> getExamsList(String courseId) {


        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + EXAM_TABLE_NAME+" WHERE courseId = ?", new String[]{String.valueOf(courseId)});

        ArrayList<QuizExamResponse> quizExamResponses = new ArrayList<>();

        // check if the cursor starts from the first position.
        if (cursor.moveToFirst()) {

            do {

                QuizExamResponse quizExamResponse = new QuizExamResponse();
                // Positions used: 2 examId, 3 courseName, 5 attendedQuestionCount, 6 time, 7
                // currentDuration.
                quizExamResponse.set_id(cursor.getString(2));
                quizExamResponse.setName(cursor.getString(3));
                quizExamResponse.setPrvTimeTaken(cursor.getInt(7));
                quizExamResponse.setTime(cursor.getInt(6));
                // attendedQuestionCount lives in a TEXT column, so an int such as 7 is stored and
                // read back as "7". The column must hold digits for parseInt to succeed.
                quizExamResponse.setAttendedQuestionCount(Integer.parseInt(cursor.getString(5)));

                quizExamResponses.add(quizExamResponse);

            } while (cursor.moveToNext());

        }

        // we are closing our cursor to avoid leakages.
        cursor.close();

        return quizExamResponses;
    }

    /**
     * Builds one response holding every stored question of the exam, each with its options. An
     * exam with no rows gives an empty question list, never null.
     */
    public QuizExamResponse getQuestionsList(String examId) {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + QUESTION_TABLE_NAME+" WHERE examId = ?", new String[]{String.valueOf(examId)});

        // list of questions stored for this exam; stays empty if there are none.
        ArrayList<QuizExamResponse.Questions> questions = new ArrayList<>();

        // below line is to create a new quiz response model which will hold the questions.
        QuizExamResponse quizExamResponse = new QuizExamResponse();

        if (cursor.moveToFirst()) {

            do {

                QuizExamResponse.Questions q = new QuizExamResponse.Questions();

                // Column 2 is questionId. It is also the key for the options lookup below.
                String id = cursor.getString(2);

                q.set_id(id);
                q.setQuestion(cursor.getString(3));
                // Columns 4 and 6 are questionSelected and selectedOptionId.
                q.setSelectedOption(cursor.getString(4));
                q.setSelectedOptionId(cursor.getString(6));

                // Runs one extra options query per question, matched on both examId and
                // questionId.
                ArrayList<QuizExamResponse.Options> options = getOptionsList(examId,id);

                q.setOptions(options);
                questions.add(q);

            } while (cursor.moveToNext());

        }

        quizExamResponse.setQuestions(questions);

        // we are closing our cursor to avoid leakages.
        cursor.close();
        return quizExamResponse;
    }

    /**
     * Returns an empty list when the question has no stored options.
     */
    public ArrayList<QuizExamResponse.Options> getOptionsList(String examId,String questionId) {


        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + OPTIONS_TABLE_NAME+" WHERE examId = ?  AND questionId= ?", new String[]{examId,questionId});

        ArrayList<QuizExamResponse.Options> options = new ArrayList<>();


        // check if the cursor starts from the first position.
        if (cursor.moveToFirst()) {

            do {

                QuizExamResponse.Options option = new QuizExamResponse.Options();

                option.set_id(cursor.getString(2));
                option.setOption(cursor.getString(3));
                // The flag is stored as the text "true" or "false". parseBoolean turns anything
                // other than "true" in any case, including null, into false.
                option.setCorrectAnswer(Boolean.parseBoolean(cursor.getString(5)));

                //add to the arraylist
                options.add(option);

            } while (cursor.moveToNext());

        }


        // we are closing our cursor to avoid leakages.
        cursor.close();
        return options;
    }


    // this method is used for adding quiz questions to our sqlite database.
    public void addQuestion(String examId, List<QuizExamResponse.Questions> questionsArraylist) {



        // Upserts each question by examId and questionId. Existing rows get only their selection
        // fields updated; new rows get the full data. Options are added in both cases, so
        // getOptions() must not return null.
        for (int i = 0; i < questionsArraylist.size(); i++) {

            String questionId = questionsArraylist.get(i).get_id();

            SQLiteDatabase db;

            if (isSavedExamQuestion(examId,questionId)){

                // below code creates a variable for our sqlite database.
                db = this.getWritableDatabase();

                // creating a variable for content values.
                ContentValues values = new ContentValues();

                // passing all values along with its key and value pair.
                if (questionsArraylist.get(i).getSelectedOption() != null && !questionsArraylist.get(i).getSelectedOption().equalsIgnoreCase("")){
                    values.put(QUESTION_SELECTED, questionsArraylist.get(i).getSelectedOption());
                }else {
                    // An empty selection is stored as SQL NULL, the same as a missing one, so
                    // readers get null for both.
                    values.put(QUESTION_SELECTED, (String) null);
                }

                values.put(SELECTED_OPTION_ID, questionsArraylist.get(i).getSelectedOptionId());

                db.update(QUESTION_TABLE_NAME,values, "examId = ? AND questionId = ? ", new String[]{examId,questionId});

                // at last we are closing our database after adding database.
                db.close();

            }
            else {

                // below code creates a variable for our sqlite database.
                db = this.getWritableDatabase();

                // creating a variable for content values.
                ContentValues values = new ContentValues();

                // passing all values along with its key and value pair.
                values.put(EXAM_ID, examId);

                values.put(QUESTION_ID, questionId);

                values.put(QUESTION, questionsArraylist.get(i).getQuestion());
                if (questionsArraylist.get(i).getSelectedOption() != null && !questionsArraylist.get(i).getSelectedOption().equalsIgnoreCase("")){
                    values.put(QUESTION_SELECTED, questionsArraylist.get(i).getSelectedOption());
                }else {
                    values.put(QUESTION_SELECTED, (String) null);
                }
                values.put(SELECTED_OPTION_ID, questionsArraylist.get(i).getSelectedOptionId());
                values.put(EXAM_NAME , questionsArraylist.get(i).getExamName());

                // after adding all values we are passing content values to our table.
                db.insert(QUESTION_TABLE_NAME, null, values);
                // at last we are closing our database after adding database.
                db.close();
            }


            //Add options local Db
            addOptions(examId, questionId,questionsArraylist.get(i).getOptions(), questionsArraylist.get(i).getOptions().size(),questionsArraylist,i);

        }
    }

    /**
     * Inserts the options in list order, bounded by size. An exception on one option is printed
     * and the loop goes on with the next one.
     */
    public void addOptions(String examId, String questionId, List<QuizExamResponse.Options> optionsArraylist, int size, List<QuizExamResponse.Questions> questionsArraylist,int k) {

        for (int i = 0; i < size; i++) {

            try {
                String optionsId = optionsArraylist.get(i).get_id();

                // An option already stored is skipped; the ones after it are still added.
                if (isSavedExamOptions(examId, questionId, optionsId)){
                    continue;
                }

                // below code creates a variable for our sqlite database.
                SQLiteDatabase db = this.getWritableDatabase();

                // creating a variable for content values.
                ContentValues values = new ContentValues();

                // passing all values along with its key and value pair.
                values.put(EXAM_ID, examId);
                values.put(QUESTION_ID,questionId);
                values.put(OPTIONS_ID, optionsId);
                values.put(OPTIONS_OPTION, optionsArraylist.get(i).getOption());
                values.put(OPTIONS_INDEX, optionsArraylist.get(i).getOptionIndex());
                // Written as "true" or "false" text so getOptionsList can parse it back.
                values.put(OPTIONS_CORRECTANSWER, String.valueOf(optionsArraylist.get(i).isCorrectAnswer()));

                // after adding all values we are passing content values to our table.
                db.insert(OPTIONS_TABLE_NAME, null, values);
                // at last we are closing our database after adding database.
                db.close();
            }catch (Exception e){
                e.printStackTrace();
            }


        }

    }

    /**
     * Changes only rows already added by addVideo, so an unknown videoId writes nothing. The long
     * position goes into an INTEGER column.
     */
    public void updateDuration(String videoId, long currentDuration) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(CURRENT_DURATION, currentDuration);
        db.update(TABLE_NAME, values, VIDEO_ID + " = ?", new String[]{String.valueOf(videoId)});
    }

    public boolean isSaved(String videoId){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME+" WHERE videoId = ?", new String[]{String.valueOf(videoId)});

        boolean status = cursor.moveToFirst();

        cursor.close();

        return status;

    }

    /**
     * Any exception while querying yields false, which sends addExam down the insert path.
     */
    public boolean isSavedExamCourse(String examId){
        boolean status = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.rawQuery("SELECT * FROM " + EXAM_TABLE_NAME+" WHERE examId = ? ", new String[]{examId});

            status = cursor.moveToFirst();

            cursor.close();

            return status;
        }catch (Exception e){
            e.printStackTrace();
        }

        return status;
    }
    public boolean isSavedExamQuestion(String examId,String  questionId){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + QUESTION_TABLE_NAME+" WHERE examId = ?  AND questionId= ?", new String[]{examId,questionId});

        boolean status = cursor.moveToFirst();

        cursor.close();

        return status;

    }

    public boolean isSavedExamOptions(String examId,String questionId,String optionsId){
        // calling a method to get readable database.


        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + OPTIONS_TABLE_NAME+" WHERE examId = ?  AND questionId= ? AND optionsId= ?", new String[]{examId,questionId,optionsId});

        boolean status = cursor.moveToFirst();
        // we are closing our cursor to avoid leakages.
        cursor.close();

        return status;
    }

    public ArrayList<VideoDuration> getVideos() {


        // below we have created a new db for reading our data.
        SQLiteDatabase db = this.getReadableDatabase();

        // below is the variable for cursor we are using to get all data from our db.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);

        ArrayList<VideoDuration> videoDurations = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                // Positions 1 to 4 are videoId, courseId, courseTree and currentDuration; the id
                // column is skipped.
                VideoDuration videoDuration = new VideoDuration(cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getInt(4));
                videoDurations.add(videoDuration);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return videoDurations;
    }

    /**
     * Keeps one score row per examId, so a new attempt overwrites the previous counts and time.
     * The time text is zero-padded with the year first, so comparing two values as strings orders
     * them by time.
     */
    public void addExamScore(String examId, int totalCount, int unAttendedCount, int correctCount,int wrongCount) {


        // below code creates a variable for our sqlite database.
        SQLiteDatabase db = this.getWritableDatabase();


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
        Date currentTime = Calendar.getInstance().getTime();

        String attendTime = formatter.format(currentTime);

        if (isSavedQuiz(examId)){

            // creating a variable for content values.
            ContentValues values = new ContentValues();

            // passing all values along with its key and value pair.

            values.put(TOTAL_QUESTION_COUNT, totalCount);
            values.put(UN_ATTEND_QUESTION_COUNT, unAttendedCount);
            values.put(CORRECT_COUNT, correctCount);
            values.put(WRONG_COUNT, wrongCount);
            values.put(ATTEND_TIME, attendTime);


            // after adding all values we are passing content values to our table.
            db.update(EXAM_SCORE_TABLE_NAME,values,EXAM_ID+" = ?",new String[]{String.valueOf(examId)});

        }else {

            // creating a variable for content values.
            ContentValues values = new ContentValues();

            // passing all values along with its key and value pair.
            values.put(EXAM_ID, examId);
            values.put(TOTAL_QUESTION_COUNT, totalCount);
            values.put(UN_ATTEND_QUESTION_COUNT, unAttendedCount);
            values.put(CORRECT_COUNT, correctCount);
            values.put(WRONG_COUNT, wrongCount);
            values.put(ATTEND_TIME, attendTime);


            // after adding all values we are passing content values to our table.
            db.insert(EXAM_SCORE_TABLE_NAME, null, values);
            // at last we are closing our database after adding database.
            db.close();
        }


    }

    public boolean isSavedQuiz(String examId) {

        // calling a method to get readable database.

        // I am using raw query method to execute our sql query.

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + EXAM_SCORE_TABLE_NAME+" WHERE examId = ? ", new String[]{examId});



        // a row exists if the cursor can move to the first position.
        boolean status = cursor.moveToFirst();
        // we are closing our cursor to avoid leakages.
        cursor.close();

        return status;
    }

    public ArrayList<QuizExamScore> getQuizAllExamScore() {

        ArrayList<QuizExamScore> scoreArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + EXAM_SCORE_TABLE_NAME + " ", null);

        // check if the cursor starts from the first position.
        if (cursor.moveToFirst()) {

            do {

                QuizExamScore examScore = new QuizExamScore();

                // Positions 1 to 6 are examId, the four counts in declared order, and attendTime.
                examScore.setExamId(cursor.getString(1));
                examScore.setTotalQCount(cursor.getInt(2));
                examScore.setUnAttendQCount(cursor.getInt(3));
                examScore.setCorrectCount(cursor.getInt(4));
                examScore.setWrongCount(cursor.getInt(5));
                examScore.setAttendTime(cursor.getString(6));

                scoreArrayList.add(examScore);

            } while (cursor.moveToNext());

        }
        cursor.close();
        return scoreArrayList;
    }

    /**
     * Positions 0 to 2 are contentURL, courseTree_id and download_status.
     */
    public ArrayList<OfflineVideo> getOfflineVideoSts() {


        // below we have created a new db for reading our data.
        SQLiteDatabase db = this.getReadableDatabase();

        // below is the variable for cursor we are using to get all data from our db.
        Cursor cursor = db.rawQuery("SELECT * FROM " + OFFLINE_VIDEO + " ", null);


        // list of offline videos; stays empty if there are none.
        ArrayList<OfflineVideo> offlineVideoArrayList = new ArrayList<>();

        // model holding one offline video row.
        OfflineVideo offlineVideo;

        // check if the cursor starts from the first position.
        if (cursor.moveToFirst()) {

            do {

                offlineVideo = new OfflineVideo();

                offlineVideo.setContentUrl(cursor.getString(0));
                offlineVideo.setCourseTree(cursor.getString(1));
                offlineVideo.setDownloadSts(cursor.getInt(2));

                offlineVideoArrayList.add(offlineVideo);


            } while (cursor.moveToNext());
        }

        // we are closing our cursor to avoid leakages.
        cursor.close();

        return offlineVideoArrayList;
    }

    /**
     * Counts rows whose download_status is 2. The bound "2" is text, but SQLite converts it to a
     * number when comparing it with the INTEGER column, so it matches rows holding 2. count(*)
     * always returns one row, so the result is 0 only when no row matches.
     */
    public int getOfflineVideoStsCount() {


        // below we have created a new db for reading our data.
        SQLiteDatabase db = this.getReadableDatabase();

        // below is the variable for cursor we are using to get all data from our db.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM " + OFFLINE_VIDEO + " WHERE "+DOWNLOAD_STATUS+" = ? ", new String[]{"2"});

        int count = 0;

        if (cursor.moveToFirst()) {

            count = cursor.getInt(0);

        }

        // we are closing our cursor to avoid leakages.
        cursor.close();

        return count;
    }


    /**
     * Does nothing if the URL is already stored, so the status of an existing row is kept.
     * updateOfflineVideo is the path that changes it.
     */
    public void addOfflineVideo(String contentUrl, String courseTree,int status) {


        if (isOfflineVideoExists(contentUrl)){
            return;
        }

        // below code creates a variable for our sqlite database.
        SQLiteDatabase db = this.getWritableDatabase();

        // creating a variable for content values.
        ContentValues values = new ContentValues();

        // passing all values along with its key and value pair.
        values.put(CONTENT_URL, contentUrl);
        values.put(COURSE_TREE_ID, courseTree);
        values.put(DOWNLOAD_STATUS, status);


        // after adding all values we are passing content values to our table.
        db.insert(OFFLINE_VIDEO, null, values);

        // at last we are closing our database after adding database.
        db.close();
    }

    /**
     * Skips a URL that is already queued, so a later call cannot change its title, size, download
     * id or seqCount.
     */
    public void addVideoToDownloadQueue(String contentUrl, String courseTreeId,String titleName,int offlineSize,String downloadId,int seqCount) {

        if (isDownloadingExists(contentUrl)){
            return;
        }
        // below code creates a variable for our sqlite database.
        SQLiteDatabase db = this.getWritableDatabase();

        // creating a variable for content values.
        ContentValues values = new ContentValues();

        // passing all values along with its key and value pair.
        values.put(CON_URL, contentUrl);
        values.put(COU_TREE, courseTreeId);
        values.put(TITLE_NAME, titleName);
        values.put(OFFLINE_SIZE, offlineSize);
        values.put(DOWNLOAD_VIDEO_ID, downloadId);
        values.put(SEQ_COUNT, seqCount);


        // after adding all values we are passing content values to our table.
        db.insert(VIDEO_DOWNLOAD_QUEUE, null, values);

        // at last we are closing our database after adding database.
        db.close();
    }

    public boolean isDownloadingExists(String conUrl) {


        // calling a method to get readable database.

        // I am using raw query method to execute our sql query.

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + VIDEO_DOWNLOAD_QUEUE+" WHERE contentURL = ? ", new String[]{conUrl});



        // a row exists if the cursor can move to the first position.
        boolean status = cursor.moveToFirst();
        // we are closing our cursor to avoid leakages.
        cursor.close();

        return status;

    }
    /**
     * True when the queue holds at least one row.
     */
    public boolean isDownloadingExists() {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + VIDEO_DOWNLOAD_QUEUE+" ", null);

        // a row exists if the cursor can move to the first position.
        boolean status = cursor.moveToFirst();
        // we are closing our cursor to avoid leakages.
        cursor.close();

        return status;

    }

    /**
     * getReadableDatabase hands back the same writable connection as getWritableDatabase unless
     * the database can only be opened read-only. The deletes here rely on that.
     */
    public void deleteVideoFromDownloadQueue(String contentUrl) {

        // on below line we are getting
        // a variable for our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are deleting the queued video
        // matching the given content url.
        db.execSQL("delete from "+ VIDEO_DOWNLOAD_QUEUE+" WHERE "+CON_URL+ " = ?", new Object[]{String.valueOf(contentUrl)});
    }

    public void deleteVideoFromDownloadQueue() {

        // on below line we are getting
        // a variable for our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are deleting
        // every queued video.
        db.execSQL("delete from "+ VIDEO_DOWNLOAD_QUEUE);
    }

    /**
     * Positions 0 to 5 follow the video_download_queue column order in onCreate.
     */
    public ArrayList<DownloadingVideo> getDownloadingVideo() {


        // below we have created a new db for reading our data.
        SQLiteDatabase db = this.getReadableDatabase();

        // below is the variable for cursor we are using to get all data from our db.
        Cursor cursor = db.rawQuery("SELECT * FROM " + VIDEO_DOWNLOAD_QUEUE + " ", null);


        // list of queued videos; stays empty if there are none.
        ArrayList<DownloadingVideo> downloadingVideoList = new ArrayList<>();

        // model holding one queued video row.
        DownloadingVideo downloadingVideo;

        // check if the cursor starts from the first position.
        if (cursor.moveToFirst()) {

            do {

                downloadingVideo = new DownloadingVideo();

                downloadingVideo.setContentUrl(cursor.getString(0));
                downloadingVideo.setCourseTree(cursor.getString(1));
                downloadingVideo.setTittleName(cursor.getString(2));
                downloadingVideo.setOfflineSize(cursor.getInt(3));
                downloadingVideo.setDvId(cursor.getString(4));
                downloadingVideo.setSeqCount(cursor.getInt(5));

                downloadingVideoList.add(downloadingVideo);


            } while (cursor.moveToNext());
        }

        // we are closing our cursor to avoid leakages.
        cursor.close();

        return downloadingVideoList;
    }

    /**
     * Sets the status of an existing row or adds a new one. courseTree is used only when adding.
     */
    public void updateOfflineVideo(String contentUrl, String courseTree,int status) {

        if (isOfflineVideoExists(contentUrl)){
            // calling a method to get writable database.
            SQLiteDatabase db = this.getWritableDatabase();

            // creating a variable for content values.
            ContentValues values = new ContentValues();

            // passing all values along with its key and value pair.
            values.put(DOWNLOAD_STATUS, status);

            // after adding all values we are passing content values to our table.
            db.update(OFFLINE_VIDEO,values,CONTENT_URL+" = ?",new String[]{String.valueOf(contentUrl)});
            // at last we are closing our database after adding database.
            db.close();

        }else {

            addOfflineVideo(contentUrl, courseTree,status);

        }

    }

    public boolean isOfflineVideoExists(String contentUrl) {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + OFFLINE_VIDEO+" WHERE contentURL = ? ", new String[]{contentUrl});

        // a row exists if the cursor can move to the first position.
        boolean status = cursor.moveToFirst();
        // we are closing our cursor to avoid leakages.
        cursor.close();

        return status;

    }

    /**
     * Returns 0 when no row exists, so an unknown URL and a stored status of 0 look the same to
     * callers.
     */
    public int getVideoDownLoadSts(String contentUrl) {

        // below we have created a new db for reading our data.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT download_status FROM "+OFFLINE_VIDEO+" WHERE contentURL = ? ", new String[]{contentUrl});


        int downloadStatus = 0;
        // check if the cursor starts from the first position.
        if (cursor.moveToFirst()) {

            downloadStatus = cursor.getInt(0);

        }

        // we are closing our cursor to avoid leakages.
        cursor.close();

        return downloadStatus;
    }

    public void deleteOfflineVideo(String contentUrl) {

        // on below line we are getting
        // a variable for our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are deleting the offline video
        // matching the given content url.
        db.execSQL("delete from "+ OFFLINE_VIDEO+" WHERE "+CON_URL+ " = ?", new Object[]{String.valueOf(contentUrl)});
    }

    /**
     * Removes only rows whose status is 1; rows with any other status stay.
     */
    public void deleteOfflineVideo() {

        // on below line we are getting
        // a variable for our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are deleting every
        // offline video whose download status is 1.
        db.execSQL("delete from "+ OFFLINE_VIDEO+" WHERE "+DOWNLOAD_STATUS+ "=1");
    }

    public void deleteData(){

        // on below line we are getting
        // a variable for our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are deleting
        // every saved video duration.
        db.execSQL("delete from "+ TABLE_NAME);

    }

    // this method is used to delete an exam along with its questions and options.
    public void removeExam(String examId) {

        // on below line we are getting
        // a variable for our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are deleting every row
        // of the given exam from the quiz tables.
        db.execSQL("delete from "+ EXAM_TABLE_NAME+" WHERE "+EXAM_ID+ " = ?", new Object[]{String.valueOf(examId)});
        // Questions and options carry examId themselves, so they are removed by the same key
        // rather than through the exam row.
        db.execSQL("delete from "+ QUESTION_TABLE_NAME+" WHERE "+EXAM_ID+ " = ?", new Object[]{String.valueOf(examId)});
        db.execSQL("delete from "+ OPTIONS_TABLE_NAME+" WHERE "+EXAM_ID+ " = ?", new Object[]{String.valueOf(examId)});

    }

    /**
     * Only videoTable is dropped, so saved playback positions are lost on upgrade before onCreate
     * runs again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
        onCreate(db);
    }

}
