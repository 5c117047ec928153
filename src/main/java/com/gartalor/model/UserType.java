package com.gartalor.model;

/**
 * The type of a user: either a citizen or a professional.
 */
public enum UserType {
    /**
     * Declaration order fixes ordinal() and values(); reordering changes both.
     */
    CITIZEN,
    PROFESSIONAL
}
