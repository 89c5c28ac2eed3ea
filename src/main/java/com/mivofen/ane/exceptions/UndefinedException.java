package com.mivofen.ane.exceptions;

/**
 * Stands for the cause of a failure that came without a throwable, so that its log still carries a
 * stack trace.
 */
public class UndefinedException extends Exception {
}
