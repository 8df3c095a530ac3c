package com.RenveRex.SpringyGrid;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	// declare variables
	int m_FirstLoad_Jingle=0;
	
	int m_GameMode=0;
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	c_Image m_img[]=new c_Image[100];
	int m_imgd[]=new int[300];
	int m_J_Loader=0;
	int m_Paused=0;
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	int m_but[]=new int[20];
	int m_Set[]=new int[25];
	int m_Orientation=0;
	int m_a=0;
	int m_mdAll=0;
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	c_Sound m_sfx[]=new c_Sound[100];
	// declare functions
	public final int p_OptionBox(){
		p_ResetDraw();
		// corner markers on Ouya
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
// This blocks input to the screen underneath while the options are shown.
m_kdis=1;m_mdis=1;
// While the panel is still sliding in (OptionsIn below 30), all option input stays blocked. Each
// missing step shifts the panel 24 px down.
if(m_OptionsIn!=30){m_Okdis=1;m_Omdis=1;}
		p_SetCol(150,75,0,0.85f);
		p_Rect(50,((30-m_OptionsIn)*24)+0,bb_.g_jscrw-100,bb_.g_jscrh);
		p_SetCol(255,255,255,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);if(m_OptionsSelect==0){p_SetSize(2.0f,-3717.0f);}	
		m_x=100-(((30-m_OptionsIn)*12));
		m_y=60;
			p_SetRot(0-m_CogSpin*0.66f);p_DrawImg(95,m_x,m_y,8);
			p_SetRot(m_CogSpin*0.33f);p_DrawImg(95,m_x,m_y,9);
			m_s=10;
		p_SetRot(m_CogSpin);m_a=p_Button(95,m_x,m_y,m_s);

		if(p_PlayKeyAll(99,1)!=0){m_a=1;}
		if(m_a!=0){
if(m_Omdis==0&&m_Okdis==0){
			m_OptionsOn=0;p_PlaySFX(99,1.0f,1.0f,0.0f);p_Save();m_kdis=1;m_mdis=1;
}
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);p_Text(m_x+76,m_y,"<"+"[BACK]",0.0f,1.0f,0);
if(bb_.g_isOuya==1){
		m_y=92-((30-m_OptionsIn)*12);
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);p_Text(bb_.g_jscrw*0.6f,m_y,"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
		p_SetCol(0,128,255,0.5f);
		p_SetSize(1.0f,-3717.0f);p_Rect((bb_.g_jscrw*0.6f)-128,m_y-5,256,9);
		p_SetCol(255,255,0,0.75f);
		// The slider value stays in 1..96. 96*2.67 is about 256 px, the width of the track.
		p_Rect(((bb_.g_jscrw*0.6f)-132)+(m_Set[14]*2.67f),m_y-8,8,16);
		if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,m_y-8,256,16)!=0&&m_mdis==0){
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
			if(bb_.g_overscan>1.0f){m_Set[14]=1;}
			if(bb_.g_overscan<32.0f){m_Set[14]=96;}
		}
		if(p_PlayKeyAll(14,1)!=0&&m_Okdis==0){m_Set[14]=m_Set[14]-16;m_Okdis=1;}
		if(p_PlayKeyAll(15,1)!=0&&m_Okdis==0){m_Set[14]=m_Set[14]+16;m_Okdis=1;}
		// Key steps of 16 can overshoot, so the value is clamped to 1..96 before it becomes the
		// overscan.
		if(m_Set[14]<1){m_Set[14]=1;}
		if(m_Set[14]>96){m_Set[14]=96;}
		bb_.g_overscan=m_Set[14];
}


		//Sound
		m_o=1;
		m_x=100;m_y=130+(((30-m_OptionsIn)*24));
		p_SetCol(0,0,160,0.5f);if(m_OptionsSelect==m_o){p_SetCol(0,180,255,0.5f);}
		m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-((m_x-16)*2),24);
		if(m_a==1){m_OptionsSelect=m_o;}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0){m_a=1;}
			if(p_PlayKeyAll(11,1)!=0){m_a=1;}
			if(p_PlayKeyAll(12,1)!=0){m_a=1;}
			if(p_PlayKeyAll(13,1)!=0){m_a=1;}
			if(p_PlayKeyAll(14,1)!=0){m_a=1;}
			if(p_PlayKeyAll(15,1)!=0){m_a=1;}
		}
		p_SetCol(255,255,255,1.0f);
		p_SetSize(2.0f,-3717.0f);
if(bb_.g_HasMusicStream==0){
		if(m_Set[5]==0){p_Text(m_x,m_y,"Sound : Off",0.0f,0.0f,0);}
		if(m_Set[5]==1){p_Text(m_x,m_y,"Sound : On",0.0f,0.0f,0);}
if(m_Set[5]<0||m_Set[5]>1){m_Set[5]=0;}
}
if(bb_.g_HasMusicStream==1){
		if(m_Set[5]==0){p_Text(m_x,m_y,"Sound : Off",0.0f,0.0f,0);}
		if(m_Set[5]==1){p_Text(m_x,m_y,"Sound : SFX + Music",0.0f,0.0f,0);}
		if(m_Set[5]==2){p_Text(m_x,m_y,"Sound : SFX",0.0f,0.0f,0);}
		if(m_Set[5]==3){p_Text(m_x,m_y,"Sound : Music",0.0f,0.0f,0);}
if(m_Set[5]<0||m_Set[5]>3){m_Set[5]=0;}

}
		if(m_a!=0&&m_Okdis==0&&m_Omdis==0){
if(bb_.g_HasMusicStream==1){
	// With a music stream, sound cycles through 0 Off, 1 SFX+Music, 2 SFX, 3 Music. Music restarts
	// only in game modes above 9.
	m_Set[5]=(m_Set[5]+1)%4;
	if(m_Set[5]==2||m_Set[5]==0){p_StopTune();}
	if(m_Set[5]==1||m_Set[5]==3){
		if(m_GameMode>9){p_PlayTune("-1",1);}
	}
}
if(bb_.g_HasMusicStream==0){
	// Without a stream, sound only flips between 0 and 1.
	m_Set[5]=1-m_Set[5];
		if(m_Set[5]<0||m_Set[5]>1){m_Set[5]=0;}
}
			m_Okdis=1;m_Omdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		//iCade
if(bb_.g_isOuya==0){
		m_o+=1;
		m_x=100;m_y+=40;
		p_SetCol(0,0,160,0.5f);if(m_OptionsSelect==m_o){p_SetCol(0,180,255,0.5f);}
		m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-((m_x-16)*2),24);
		if(m_a==1){m_OptionsSelect=m_o;}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0){m_a=1;}
			if(p_PlayKeyAll(11,1)!=0){m_a=1;}
			if(p_PlayKeyAll(12,1)!=0){m_a=1;}
			if(p_PlayKeyAll(13,1)!=0){m_a=1;}
			if(p_PlayKeyAll(14,1)!=0){m_a=1;}
			if(p_PlayKeyAll(15,1)!=0){m_a=1;}
		}
		p_SetCol(255,255,255,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_iCadeControls==0){p_Text(m_x,m_y,"iCade : Off",0.0f,0.0f,0);}
		if(bb_.g_iCadeControls==1){p_Text(m_x,m_y,"iCade : On",0.0f,0.0f,0);}
		if(m_a!=0&&m_Omdis==0){
			bb_.g_iCadeControls=1-bb_.g_iCadeControls;
			p_iCade(bb_.g_iCadeControls);
			m_Okdis=1;m_Omdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);
// All 20 button states are cleared after switching the control scheme.
for(int t_fn=0;t_fn<=19;t_fn+=1){m_but[t_fn]=0;}
		}
}
		//quit
if(m_Paused==0&&bb_.g_isOuya==1){
		m_o+=1;
		m_x=(int)(bb_.g_jscrw-264);m_y+=40;
		if(m_Orientation==0){m_y+=40;}
		p_SetCol(0,0,160,0.5f);
if(m_OptionsSelect==m_o){p_SetCol(0,180,255,0.5f);}
		m_a=p_Touch(m_x-16,m_y-2,180,24);
		if(m_a==1){m_OptionsSelect=m_o;}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0){m_a=1;}
			if(p_PlayKeyAll(11,1)!=0){m_a=1;}
			if(p_PlayKeyAll(12,1)!=0){m_a=1;}
			if(p_PlayKeyAll(13,1)!=0){m_a=1;}
			if(p_PlayKeyAll(14,1)!=0){m_a=1;}
			if(p_PlayKeyAll(15,1)!=0){m_a=1;}
		}
		p_SetCol(255,255,255,1.0f);
		p_SetSize(2.0f,-3717.0f);p_Text(m_x,m_y,"Quit",0.0f,0.0f,0);
		if(m_a!=0&&m_Okdis==0&&m_Omdis==0){
bb_std_lang.error("");
		}
}
		// back out of the options with a key while the back button is selected
		if(m_Okdis==0&&(p_PlayKeyAll(15,1)!=0||p_PlayKeyAll(10,1)!=0||p_PlayKeyAll(11,1)!=0)&&m_OptionsSelect==0){m_Okdis=1;m_OptionsOn=0;p_PlaySFX(99,1.0f,1.0f,0.0f);p_Save();}
		// move the selection up and down
		if(m_Okdis==0&&(p_PlayKeyAll(0,1)!=0||p_PlayKeyAll(3,1)!=0)&&m_OptionsSelect>0){m_OptionsSelect-=1;m_Okdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		// m_o now holds the index of the last row drawn, which caps how far the selection can move
		// down.
		if(m_Okdis==0&&(p_PlayKeyAll(8,1)!=0||p_PlayKeyAll(5,1)!=0)&&m_OptionsSelect<m_o){m_OptionsSelect+=1;m_Okdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		// Omdis clears only when no pointer is down, so a held touch toggles a row only once.
		if(m_mdAll==0){m_Omdis=0;}
		// Okdis clears only when every watched key is released, so holding a key acts once rather
		// than every frame.
		if(p_PlayKeyAll(0,1)==0&&p_PlayKeyAll(3,1)==0&&p_PlayKeyAll(5,1)==0&&p_PlayKeyAll(8,1)==0&&p_PlayKeyAll(10,1)==0&&p_PlayKeyAll(11,1)==0&&p_PlayKeyAll(12,1)==0&&p_PlayKeyAll(13,1)==0&&p_PlayKeyAll(14,1)==0&&p_PlayKeyAll(15,1)==0&&p_PlayKeyAll(16,1)==0&&p_PlayKeyAll(17,1)==0&&p_PlayKeyAll(99,1)==0){m_Okdis=0;}
		p_ResetDraw();
		return 0;
	}
	public final int p_LoadSFX(int t_fs){
		m_sfx[t_fs]=null;
		// Sound files use a three-digit zero-padded name, so 5 loads sfx/005.wav and 42 loads
		// sfx/042.wav.
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9&&t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		// imgd keeps three ints per image slot: width, height and frame count. That gives 300
		// entries for 100 slots.
		m_imgd[(t_fi)*3]=t_width;
		m_imgd[(t_fi)*3+1]=t_height;
		m_imgd[(t_fi)*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	public final int p_Loader(){
	m_J_Retina=1;m_J_RetinaD=1.0f;
	// Larger devices use 2x or 4x assets. J_RetinaD is the reciprocal, used to scale them back
	// when drawing.
	if(bb_app.g_DeviceWidth()>630||bb_app.g_DeviceHeight()>630){m_J_Retina=2;m_J_RetinaD=0.5f;}
	if(bb_app.g_DeviceWidth()>1230||bb_app.g_DeviceHeight()>1230){m_J_Retina=4;m_J_RetinaD=0.25f;}
	if(bb_.g_UseHDImages==0){m_J_Retina=1;m_J_RetinaD=1.0f;}
		// Each call loads one step, so the load is spread over frames. Sound 96 loads in step 1 so
		// the step-4 jingle can play it.
		switch(m_J_Loader){
		case 1:	
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
			break;
		case 2:
			p_LoadImg(95,"common/Buttons",64,64,16,1);
			p_LoadSFX(1);
			break;
		case 3:
			p_LoadImg(94,"common/dpad",32,32,16,1);
			p_LoadSFX(98);
			break;
		case 4:
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
			if(m_FirstLoad_Jingle==0){p_PlaySFX(96,1.0f,1.0f,0.0f);m_FirstLoad_Jingle=1;}
			break;
		case 5:
			p_LoadFont(90,"fonts/shadow_editundo",7,10);
			p_LoadSFX(99);
			break;
		case 6:
			p_LoadImg(99,"menu",256,256,4,1);p_LoadImg(98,"logo",256,128,1,1);
p_LoadSFX(95);
			break;
		case 7:
			p_LoadImg(80,"BadgesA",64,64,64,1);
			p_LoadImg(96,"parts",8,8,256,1);
			break;
		case 8:
p_LoadImg(85,"common/circle",256,256,4,1);
p_LoadImg(86,"common/light",32,32,4,1);
			break;
		case 9:
			p_LoadImg(2,"gfx",28,28,81,1);
			break;
		case 10:
			p_LoadSFX(1);p_LoadSFX(2);
			break;
		case 11:
			p_LoadSFX(3);p_LoadSFX(4);
			break;
		case 12:
			p_LoadSFX(5);p_LoadSFX(6);
			break;
		case 13:
			p_LoadSFX(7);p_LoadSFX(8);
			break;
		default:
			// loading finished
			m_J_Loader=0;
			p_BankLoad();
			break;
		}
		// The counter only advances while loading. The default branch sets it to 0, so BankLoad
		// runs once.
		if(m_J_Loader>0){m_J_Loader+=1;}
		p_WaitStart(1);
		return 0;
	}
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_Button0=0;
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		t_Button0=0;
		// The hit test uses only the first touch point and the image half-size scaled by retina
		// and screen scale. The edges are exclusive.
		if(m_tx[t_fn]>t_fx-((m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f)&&m_tx[t_fn]<t_fx+((m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f)&&m_ty[t_fn]>t_fy-((m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f)&&m_ty[t_fn]<t_fy+((m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f)&&m_mdAll>0){t_Button0=1;}
		
		return t_Button0;
	}
	int m_s=0;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=0.0f;
	int m_b=0;
	int m_o=0;
	int m_w=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;
	int m_ToTileNum=0;
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		// Up to 13 badge slots are stacked upward from the bottom, 34 px apart.
		while(m_b<=12){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]+=1;
				// slide in, hold, then slide out
				m_x=(-m_w+(m_BadgeTick[m_b]*16));
				// Badges slide in at 16 px per tick from x=-160 and reach 0 at tick 10. Past tick
				// 230 (240-160/16) they slide back out and reach -160 at tick 240. A tick over 240
				// is set back to 0, which stops drawing that badge.
				if(m_BadgeTick[m_b]>(240-(m_w/16))){m_x=-m_w+((240-m_BadgeTick[m_b])*16);
				}
				if(m_x>0){m_x=0;}
				if(m_BadgeTick[m_b]>240){m_BadgeTick[m_b]=0;}
				p_SetCol(0.0f,0.0f,80.0f,0.80f);
				p_Rect(m_x,(bb_.g_jscrh-((m_b+1)*34)),160.0f,32);
				
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text(m_x+16,4+(bb_.g_jscrh-((m_b+1)*34)),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
				// BadgesA has 64 frames, so higher badge ids draw no icon.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);p_DrawImg(80,m_x+(m_w-16),(bb_.g_jscrh-((m_b+1)*34))+16,m_BadgeGet[m_b]);p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b+=1;	
		}
		
		return 0;
	}
}
