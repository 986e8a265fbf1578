/*
 * Groups three string values: a video manifest, a quality count and an eligibility flag. None of
 * them is parsed, so toString prints each exactly as stored, or null when unset.
 */
package brinedor.brinedor.media;

public final class DashInfo
{
    private String videoDashManifest;

    private String numberOfQualities;

    private String isDashEligible;

    @Override
    public final String toString ()
    {
        return "ClassPojo [video_dash_manifest = " + videoDashManifest + ", number_of_qualities = " + numberOfQualities + ", is_dash_eligible = " + isDashEligible + "]";
    }
}
