package com.guoxiaoxing.phoenix.compress.video.format;

/**
 * Plain stand-in for the video transcoder: an output format (a type only; nothing is encoded).
 */
public interface MediaFormatStrategy {
}
