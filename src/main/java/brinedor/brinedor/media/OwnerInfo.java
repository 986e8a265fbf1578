/*
 * Describes an account with eleven string fields. Some are identity values such as id, username,
 * full name and picture URL; the rest are status flags and flags about the viewer.
 */
package brinedor.brinedor.media;

public final class OwnerInfo
{
    private String id;

    private String profilePicUrl;

    private String username;

    /**
     * Flags like this one stay as strings, so no boolean parsing happens here and any stored text
     * is printed verbatim.
     */
    private String blockedByViewer;

    private String isVerified;

    private String isPrivate;

    private String hasBlockedViewer;

    private String isUnpublished;

    private String requestedByViewer;

    private String fullName;

    private String followedByViewer;

    @Override
    public final String toString ()
    {
        // The labels are snake_case and differ from the camelCase field names, so a search of
        // printed output by field name will not match.
        return "ClassPojo [id = " + id + ", profile_pic_url = " + profilePicUrl + ", username = " + username + ", blocked_by_viewer = " + blockedByViewer + ", is_verified = " + isVerified + ", is_private = " + isPrivate + ", has_blocked_viewer = " + hasBlockedViewer + ", is_unpublished = " + isUnpublished + ", requested_by_viewer = " + requestedByViewer + ", full_name = " + fullName + ", followed_by_viewer = " + followedByViewer + "]";
    }
}
