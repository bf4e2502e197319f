/*
 * Declares a model class with no fields or methods of its own.
 */
package com.dravilia.models;

public class ReportMistakeModel
{
}
