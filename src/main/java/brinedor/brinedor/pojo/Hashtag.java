package brinedor.brinedor.pojo;

/**
 * toString labels fields with snake_case names, for example topPosts as edge_hashtag_to_top_posts.
 * Only edgeHashtagToMedia is public.
 */
public final class Hashtag
{
    private TopPosts topPosts;

    private String profilePicUrl;

    private ContentAdvisory contentAdvisory;

    private String name;

    public HashtagMedia edgeHashtagToMedia;

    private String isTopMediaOnly;

    @Override
    public final String toString()
    {
        return "ClassPojo [edge_hashtag_to_top_posts = "+topPosts+", profile_pic_url = "+profilePicUrl+", edge_hashtag_to_content_advisory = "+contentAdvisory+", name = "+name+", edge_hashtag_to_media = "+edgeHashtagToMedia+", is_top_media_only = "+isTopMediaOnly+"]";
    }
}
