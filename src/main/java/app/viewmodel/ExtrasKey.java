package app.viewmodel;

/**
 * Key of an extra; keys compare by identity.
 */
public final class ExtrasKey {
}
