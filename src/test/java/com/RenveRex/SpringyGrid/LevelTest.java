/*
 * Starts a level from the ring, then builds grids directly: p_FlushGame clears the game and
 * p_MakePath(level) fills m_grid, and the same level must give the same grid.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class LevelTest{
	@Test
	void enterStartsTheLevelWithItsTuneAndTheSameGridForTheSameLevel(){
		GameHarness game=new GameHarness().toRing();
		bb_input.g_PressKey(13);
		game.frames(1);
		assertEquals(11,game.app.m_GameMode);
		game.frames(1);
		assertEquals(10,game.app.m_GameMode);
		assertEquals("sfx/artichoke.ogg",bb_audio.g_musicPath);
		assertEquals(1,bb_audio.g_musicState);

		float[] first=layout(game.app,7);
		assertArrayEquals(first,layout(game.app,7));
		assertFalse(Arrays.equals(first,layout(game.app,8)));
		// Level 2 has no obstacle but level 3 does; level 4 has no hazard but level 5 does.
		assertFalse(hasObstacle(layout(game.app,2)));
		assertTrue(hasObstacle(layout(game.app,3)));
		assertFalse(hasHazard(layout(game.app,4)));
		assertTrue(hasHazard(layout(game.app,5)));
	}

	static float[] layout(c_MyApp app,int level){
		app.p_FlushGame();
		app.p_MakePath(level);
		// 100 rows of 20 cells, 10 floats per cell, the same layout as PlayTest's cell().
		return Arrays.copyOf(app.m_grid,100*20*10);
	}

	static boolean hasObstacle(float[] grid){
		for(int i=0;i<grid.length;i+=10){
			// A first field between 8 and 18 counts as an obstacle; PlayTest places a 9.
			if(grid[i]>8.0f && grid[i]<18.0f){
				return true;
			}
		}
		return false;
	}

	static boolean hasHazard(float[] grid){
		for(int i=0;i<grid.length;i+=10){
			// The third field of a cell marks a hazard when above 0.
			if(grid[i+2]>0.0f){
				return true;
			}
		}
		return false;
	}
}
