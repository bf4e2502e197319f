package com.dravilia.models;

/**
 * The answer of POST user-quiz. Its body is not read, so it has no fields.
 */
public class ExamUserQuizResponse {
}
