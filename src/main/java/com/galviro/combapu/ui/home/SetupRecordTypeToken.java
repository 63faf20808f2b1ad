/*
 * Carries the RecordedEntry type that SetupFragment hands to Gson.
 */
package com.galviro.combapu.ui.home;

import model.RecordedEntry;

import com.google.gson.reflect.TypeToken;

class SetupRecordTypeToken extends TypeToken<RecordedEntry> {}
