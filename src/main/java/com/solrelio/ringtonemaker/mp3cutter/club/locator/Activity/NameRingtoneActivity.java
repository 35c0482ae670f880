/*
 * No logic of its own; both public fields are assigned and read from outside.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.media.MediaScannerConnection;

import c.b.c.h;

/**
 * Holds the scanner connection and the saved file's path for MediaScannerClient and ScanLogger.
 */
public class NameRingtoneActivity extends h {
    public MediaScannerConnection scanner;
    public String outputPath;
}
