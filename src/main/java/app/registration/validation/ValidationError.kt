package app.registration.validation

/**
 * Marks the error types a validation can fail with.
 */
interface ValidationError
