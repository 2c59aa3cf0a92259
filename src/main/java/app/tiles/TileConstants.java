/*
 * Holds one shared tile value with no image data, which the tile provider returns when a tile has
 * nothing to draw.
 */
package app.tiles;

public interface TileConstants {
    ChallengeFragment EMPTY_TILE = new ChallengeFragment(-1, -1, null);
}
