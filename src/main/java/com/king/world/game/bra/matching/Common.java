package com.king.world.game.bra.matching;

/**
 * Helpers shared by the game screens.
 */
public class Common {

    /**
     * Stars earned for clearing a board in count moves: 3 up to three moves, 2 up to two, 1 up to
     * one (the level's move cap), else 0.
     */
    public static int ratingCount(int count, int three, int two, int one) {
        if (count <= three)
            return 3;
        else if (count <= two)
            return 2;
        else if (count <= one)
            return 1;
        return 0;
    }
}
