// Stand-in for a boxing internal (the album list's click listener, merged into TaggedHolder): the member it overrides.
package adapter;

public interface OnAlbumClickListener {
    void onClick(int position);
}
