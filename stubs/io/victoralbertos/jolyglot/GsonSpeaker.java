// Stand-in for Jolyglot's GsonSpeaker; the stand-in RxCache keeps its records in memory and serializes nothing.
package io.victoralbertos.jolyglot;

public class GsonSpeaker {
}
