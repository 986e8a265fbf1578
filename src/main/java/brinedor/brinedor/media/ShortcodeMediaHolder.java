/*
 * Exposes one ShortcodeMedia through a public field, between GraphqlHolder and the media data.
 */
package brinedor.brinedor.media;

public final class ShortcodeMediaHolder
{
    public ShortcodeMedia shortcodeMedia;

    @Override
    public final String toString ()
    {
        return "ClassPojo [shortcode_media = " + shortcodeMedia + "]";
    }
}
