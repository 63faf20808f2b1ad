package com.galviro.combapu.ui.home;

import model.RecordedEntry;

import reflect.TypeCapture;

/**
 * Fixes the type argument to RecordedEntry for parsing a saved task's JSON.
 */
class SetupRecordTypeToken extends TypeCapture<RecordedEntry> {}
