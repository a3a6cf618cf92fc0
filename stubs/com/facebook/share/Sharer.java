// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): the outcome of a share.
package com.facebook.share;

public interface Sharer {
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
