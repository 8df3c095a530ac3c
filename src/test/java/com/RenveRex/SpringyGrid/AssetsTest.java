/*
 * Checks that loading at 960x540 picks retina level 2, fills the listed image and sound slots, and
 * leaves sfx/096.wav playing on some channel.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AssetsTest{
	@Test
	void loaderFillsEveryImageAndSoundSlotAndPlaysTheJingle(){
		GameHarness game=new GameHarness(960,540).toRing();
		assertEquals(2,game.app.m_J_Retina);
		for(int slot:new int[]{2,80,81,85,86,90,93,94,95,96,97,98,99}){
			assertNotNull(game.app.m_img[slot],"image slot "+slot);
		}
		// m_imgd holds 3 entries per image, and the first one for slot 97 is 64 at retina 2;
		// DrawTest expects 128 at retina 4.
		assertEquals(64,game.app.m_imgd[97*3]);
		for(int slot:new int[]{1,2,3,4,5,6,7,8,95,96,98,99}){
			assertNotNull(game.app.m_sfx[slot],"sound slot "+slot);
		}
		boolean jingle=false;
		for(c_Sound sound:bb_audio.g_chanSound){
			jingle|=sound!=null && sound.m_path.equals("sfx/096.wav");
		}
		assertTrue(jingle);
	}
}
