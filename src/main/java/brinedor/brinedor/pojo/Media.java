/*
 * Gson target for one media post. The naming policy set in ApiClient matches its snake_case JSON
 * keys to these camelCase fields, and booleans, counts and timestamps are all held as text.
 */
package brinedor.brinedor.pojo;

public final class Media
{
    private EdgeMediaToCaption edgeMediaToCaption;

    private String commentsDisabled;

    private EdgeLikedBy edgeLikedBy;

    private EdgeMediaToComment edgeMediaToComment;

    private String thumbnailSrc;

    /**
     * DpAdapter uses this both as the image to load and as the path it passes to the viewer.
     */
    public String displayUrl;

    private String videoViewCount;

    private String id;

    /**
     * Holds text such as "true"; DpAdapter compares it ignoring case to choose the video viewer.
     */
    public String isVideo;

    private Owner owner;

    private ThumbnailResource[] thumbnailResources;

    private Dimensions dimensions;

    public String shortcode;

    private String takenAtTimestamp;

    private EdgeMediaPreviewLike edgeMediaPreviewLike;

    @Override
    public final String toString()
    {
        return "ClassPojo [edge_media_to_caption = "+edgeMediaToCaption+", comments_disabled = "+commentsDisabled+", edge_liked_by = "+edgeLikedBy+", edge_media_to_comment = "+edgeMediaToComment+", thumbnail_src = "+thumbnailSrc+", display_url = "+displayUrl+", video_view_count = "+videoViewCount+", id = "+id+", is_video = "+isVideo+", owner = "+owner+", thumbnail_resources = "+thumbnailResources+", dimensions = "+dimensions+", shortcode = "+shortcode+", taken_at_timestamp = "+takenAtTimestamp+", edge_media_preview_like = "+edgeMediaPreviewLike+"]";
    }
}
