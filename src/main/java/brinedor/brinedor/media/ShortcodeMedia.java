/*
 * Collects one media item's data as strings and nested holder objects: the comment, like, caption,
 * tagged-user, sponsor and related-media connections, plus the owner, dimensions and DASH details.
 * Nothing is parsed or checked here, so flags, counts and timestamps stay as text. Its only
 * behaviour is toString. That method concatenates every field and so calls each nested object's
 * toString in turn, printing null for any nested holder that is unset.
 */
package brinedor.brinedor.media;

import java.util.ArrayList;

public final class ShortcodeMedia
{
    private String commentsDisabled;

    private DashInfo dashInfo;

    private CommentConnection edgeMediaToComment;

    private String viewerHasSavedToCollection;

    private String viewerHasSaved;

    /**
     * The element type is Object, so entries have no fixed shape. toString prints the list in
     * ArrayList's own bracketed, element-by-element format.
     */
    private ArrayList <Object> displayResources;

    private RelatedUrlEdges edgeWebMediaToRelatedMedia;

    private String displayUrl;

    private ResourceUrlEdges edgeMediaToTaggedUser;

    /**
     * toString prints this field under the label id.
     */
    private String mediaId;


    private String isVideo;

    /**
     * This is the class's only public field, so code can read or set the video URL directly while
     * every other field stays private.
     */
    public String videoUrl;

    private String isAd;

    private Dimensions dimensions;

    private String shouldLogClientEvent;

    private String captionIsEdited;

    /**
     * Holds a TaggedUserEdges, which is an EdgeNode array whose nodes carry TextNode text.
     */
    private TaggedUserEdges edgeMediaToCaption;

    /**
     * toString prints this field under the label __typename.
     */
    private String typename;

    private String gatingInfo;

    private String trackingToken;

    private String videoViewCount;

    private String mediaPreview;

    private String viewerHasLiked;

    private DisplayUrlEdges edgeMediaToSponsorUser;

    private OwnerInfo owner;

    private String shortcode;

    private String takenAtTimestamp;

    private LikeEdges edgeMediaPreviewLike;

    @Override
    public final String toString()
    {
        return "ClassPojo [comments_disabled = " + commentsDisabled + ", dash_info = " + dashInfo + ", edge_media_to_comment = " + edgeMediaToComment + ", viewer_has_saved_to_collection = " + viewerHasSavedToCollection + ", viewer_has_saved = " + viewerHasSaved + ", display_resources = " + displayResources + ", edge_web_media_to_related_media = " + edgeWebMediaToRelatedMedia + ", display_url = " + displayUrl + ", edge_media_to_tagged_user = " + edgeMediaToTaggedUser + ", id = " + mediaId + ", is_video = " + isVideo + ", video_url = " + videoUrl + ", is_ad = " + isAd + ", dimensions = " + dimensions + ", should_log_client_event = " + shouldLogClientEvent + ", caption_is_edited = " + captionIsEdited + ", edge_media_to_caption = " + edgeMediaToCaption + ", __typename = " + typename + ", gating_info = " + gatingInfo + ", tracking_token = " + trackingToken + ", video_view_count = " + videoViewCount + ", media_preview = " + mediaPreview + ", viewer_has_liked = " + viewerHasLiked + ", edge_media_to_sponsor_user = " + edgeMediaToSponsorUser + ", owner = " + owner + ", shortcode = " + shortcode + ", taken_at_timestamp = " + takenAtTimestamp + ", edge_media_preview_like = " + edgeMediaPreviewLike + "]";
    }
}
