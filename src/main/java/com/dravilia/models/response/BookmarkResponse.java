package com.dravilia.models.response;

/**
 * Its body is not read, so it has no fields.
 */
public class BookmarkResponse {
}
