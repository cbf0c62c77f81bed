package app.settings;

/** Which of a post's images is shown: the preview, the sample or the original file. */
public enum ImageQuality {
    /**
     * The grids here load Preview; the slides load Sample.
     */
    Preview, Sample, Original
}
