package com.RenveRex.SpringyGrid;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_KeyPadMouse = 0;
    float m_J_RetinaD = 0.0f;
    int[] m_imgd = new int[300];
    int m_MenuIn = 0;
    int m_Paused = 0;
    int m_PausedMove = 0;
    int m_PausedIn = 0;
    int m_n = 0;
    int[] m_Set = new int[25];
    int m_r = 0;
    int m_Orientation = 0;
    int m_sprtup = 0;
    float[] m_sprt = new float[37500];
    int m_ScreenshotMode = 0;
    int m_J_MusicPlaying = 0;
    int m_mdAll = 0;
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;
    int m_kdis = 0;
    int m_OptionsOn = 0;
    float m_J_Scale_X = 0.0f;
    float m_J_Scale_Y = 0.0f;
    float m_J_Rot = 0.0f;
    float m_J_R = 0.0f;
    float m_J_G = 0.0f;
    float m_J_B = 0.0f;
    float m_J_A = 0.0f;
    int m_J_Blend = 0;
    int m_g = 0;
    int m_y = 0;
    int m_x = 0;
    float m_CogSpin = 0.0f;
    float[] m_plr = new float[512];
    int m_Score = 0;
    int m_EndReason = 0;
    float m_scrx = 0.0f;
    float m_aimx = 0.0f;
    float m_scry = 0.0f;
    float m_aimy = 0.0f;
    int m_MostStars = 100;
    float[] m_Star = new float[5100];
    float[] m_grid = new float[5000000];
    int m_b = 0;
    int m_MostParticles = 250;
    float[] m_Part = new float[5100];
    int m_EndofGame = 0;
    int m_PausedMenu = 0;
    int m_o = 0;
    float m_PauseRot = 0.0f;
    float m_PauseRotB = 0.0f;
    float m_PausePulse = 25.0f;
    float m_PauseRotC = 0.0f;
    float m_PauseWave = 25.0f;
    float[] m_PauseBit = new float[512];
    String m_LastTune = "";
    float[] m_obj = new float[5100];
    int m_Ending = 0;

    public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff){
        //'returns 1 if any touch point lies on the image while pressed
        p_DrawImg(t_fi, t_fx, t_fy, t_ff);
        m_o = 0;
        int t_fn = 0;
        while(t_fn<=9){
            // A touch counts only strictly inside the image's box, centred on (fx,fy). Half-width
            // is imgd[fi*3] * RetinaD * Scale_X * 0.5, e.g. 64 * 1.0 * 2.0 * 0.5 = 64 px each
            // side. All ten touch slots are tested, and none count unless m_mdAll > 0.
            if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
                m_o=1;
            }
            t_fn+=1;
        }
        return m_o;
    }
    public final int p_Line(float t_fx, float t_fy, float t_fw, float t_fh){
        // Each record is 15 floats, so 37485 is the last start index whose slots (up to +14) fit
        // in the 37500-float array. Calls past that are dropped silently.
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=-3715.0f;
            //' left, top
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            //' midhandle
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=t_fw;
            m_sprt[m_sprtup+5]=t_fh;
            //' rotation, transparency, red, green, blue, blend
            m_sprt[m_sprtup+3]=(float)(m_J_Rot);
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=(float)(m_J_R);
            m_sprt[m_sprtup+11]=(float)(m_J_G);
            m_sprt[m_sprtup+12]=(float)(m_J_B);
            m_sprt[m_sprtup+13]=(float)(m_J_Blend);
            // Slots 8, 9 and 14 are left as they were. Advancing by 15 keeps every later record
            // aligned.
            m_sprtup+=15;
        }
        return 0;
    }
    public final int p_PauseMenu(){
        p_DoBG(-123, -123, -123, -123.0f);
        p_ResetDraw();
        // Overlay alpha grows as the menu slides in, e.g. PausedIn 360 on a 720-high screen gives
        // 360 / 576 = 0.625.
        p_SetCol(0.0f, 0.0f, 0.0f, bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
        p_Rect(0.0f, 0.0f, bb_.g_jscrw, bb_.g_jscrh);
        if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
            m_PausedIn+=24;
        }
        if(m_PausedMove==-1 && m_PausedIn>-64){
            m_PausedIn-=24;
        }
        // Paused clears only after the slide-out passes -32. The menu keeps drawing until it is
        // off screen.
        if(m_PausedMove==-1 && m_PausedIn<-32){
            m_Paused=0;
        }
        p_ResetDraw();
        float t_fx = bb_.g_jscrw/2.0f+96.0f;
        float t_fy = bb_.g_jscrh/2.0f;
        float t_fd = bb_.g_jscrh*0.45f;
        // Orbit radius is the smaller of 0.45*h and 0.45*(w-96), e.g. 1280x720 gives min(324,
        // 532.8) = 324.
        if((bb_.g_jscrw-96.0f)*0.45f<t_fd){
            t_fd=(bb_.g_jscrw-96.0f)*0.45f;
        }
        m_PauseRot=(m_PauseRot+1.0f) % 360.0f;
        m_PauseRotB=(m_PauseRotB+m_PausePulse) % 360.0f;
        m_PauseRotC=(m_PauseRotC+1.5f) % 360.0f;
        t_fx+=(float)Math.sin(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
        t_fy-=(float)Math.cos(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
        t_fx+=(float)Math.sin(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
        t_fy-=(float)Math.cos(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
        if(p_PlayKeyAll(0, 1)!=0){
            m_PauseWave-=1.0f;
        }
        if(p_PlayKeyAll(8, 1)!=0){
            m_PauseWave+=1.0f;
        }
        if(m_PauseWave<0.0f){
            m_PauseWave=0.0f;
        }
        // Clamping the wave to 0..fd keeps the inner radius (fd - wave) from going negative.
        if(m_PauseWave>t_fd){
            m_PauseWave=t_fd;
        }
        if(p_PlayKeyAll(3, 1)!=0){
            m_PausePulse-=0.25f;
        }
        if(p_PlayKeyAll(5, 1)!=0){
            m_PausePulse+=0.25f;
        }
        if(m_PausePulse<0.0f){
            m_PausePulse=0.0f;
        }
        // Pulse is degrees added per frame to the fast rotation, kept within 0..128.
        if(m_PausePulse>128.0f){
            m_PausePulse=128.0f;
        }
        p_SetCol(100.0f, 255.0f, 100.0f, 0.8f);
        p_Text((float)(bb_.g_jscrw)-8.0f, (float)(bb_.g_jscrh)-8.0f, String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)), 2.0f, 2.0f, 0);
        // The head point must be stored before the loop, so that segment 100 ends at the current
        // position. Only entries 0..203 of PauseBit are used.
        m_PauseBit[202]=t_fx;
        m_PauseBit[203]=t_fy;
        m_n = 0;
        while(m_n<=100){
            // Each colour channel is the index plus or minus a swing of up to the index itself,
            // clamped to 0..255.
            m_r = (int)((float)(m_n)+(float)Math.sin((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
            if(m_r<0){
                m_r = 0;
            }
            if(m_r>255){
                m_r = 255;
            }
            m_g = (int)((float)(m_n)+(float)Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
            if(m_g<0){
                m_g = 0;
            }
            if(m_g>255){
                m_g = 255;
            }
            m_b = (int)((float)(m_n)-(float)Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
            if(m_b<0){
                m_b = 0;
            }
            if(m_b>255){
                m_b = 255;
            }
            p_SetCol((float)(m_r), (float)(m_g), (float)(m_b), 1.0f);
            p_Line(m_PauseBit[m_n*2], m_PauseBit[m_n*2+1], m_PauseBit[m_n*2+2], m_PauseBit[m_n*2+3]);
            p_Line(m_PauseBit[m_n*2]-0.5f, m_PauseBit[m_n*2+1]-0.5f, m_PauseBit[m_n*2+2]-0.5f, m_PauseBit[m_n*2+3]-0.5f);
            // Every point shifts one place toward index 0, so the trail ages by one step per
            // frame.
            m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
            m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
            m_n+=1;
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        p_SetSize(4.0f, -3717.0f);
        p_Text(96.0f+bb_.g_jscrw/2.0f, bb_.g_jscrh/2.0f, "PAUSED", 1.0f, 1.0f, 0);
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            p_ResetDraw();
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw/2.0f, (float)(m_PausedIn-150), "¬U <      Overscan      > ¬O", 1.0f, 1.0f, 0);
            p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            p_SetSize(1.0f, -3717.0f);
            p_Rect(bb_.g_jscrw/2.0f-128.0f, (float)(m_PausedIn-154), 256.0f, 9.0f);
            p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            // Set[14] runs 1..96, and 96 * 2.67 = 256.3 lines the marker up with the 256-px bar.
            p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f, (float)(m_PausedIn-158), 8.0f, 16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw/2.0f, (float)(m_PausedIn-158), 256.0f, 16.0f)!=0){
                if(m_mdis==0){
                    m_mdis=1;
                    p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                    if(bb_.g_overscan>1.0f){
                        m_Set[14]=1;
                    }
                    if(bb_.g_overscan<32.0f){
                        m_Set[14]=96;
                    }
                }
            }
            // Arrow keys move overscan in steps of 16. The clamp below pulls the result back into
            // 1..96.
            if(p_PlayKeyAll(14, 1)!=0 && m_kdis==0 && m_Set[14]>0){
                m_Set[14]=m_Set[14]-16;
                m_kdis=1;
            }
            if(p_PlayKeyAll(15, 1)!=0 && m_kdis==0 && m_Set[14]<96){
                m_Set[14]=m_Set[14]+16;
                m_kdis=1;
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=(float)(m_Set[14]);
        }
        float t_py = bb_.g_jscrh/2.0f-(float)(m_PausedIn);
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_x = (int)(64.0f-t_py);
        m_y = 196;
        // Every action below sets m_kdis or m_mdis. While that latch is 1, the same press cannot
        // trigger another action.
        if(p_Button(97, (float)(m_x), (float)(m_y), 3)!=0){
            if(m_mdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_mdis=1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
        }
        if(m_PausedMenu==0){
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float)(m_x), (float)(m_y), 6.0f);
            if(p_PlayKeyAll(10, 1)!=0 && m_kdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_kdis=1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if(p_PlayKeyAll(0, 1)!=0 && m_kdis==0){
                m_PausedMenu=-1;
                m_kdis=1;
                p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
            if(p_PlayKeyAll(8, 1)!=0 && m_kdis==0){
                m_PausedMenu=1;
                m_kdis=1;
                p_PlaySFX(99, 1.2f, 0.5f, 0.0f);
            }
        }
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_x = (int)(64.0f-t_py);
        m_y = 96;
        if(m_Orientation==0){
            m_x = (int)(bb_.g_jscrw/2.0f-96.0f);
            m_y = m_PausedIn-96;
        }
        if(p_Button(97, (float)(m_x), (float)(m_y), 1)!=0){
            if(m_mdis==0){
                m_Paused=0;
                m_PausedMove=-1;
                // Quitting sets PausedIn to -64 and Paused to 0 directly, which skips the
                // slide-out. EndReason -1 marks an exit from this menu.
                m_PausedIn=-64;
                m_EndofGame=1;
                m_EndReason=-1;
                m_mdis=1;
                p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
            }
        }
        if(m_PausedMenu==-1){
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float)(m_x), (float)(m_y), 6.0f);
            if(p_PlayKeyAll(10, 1)!=0 && m_kdis==0){
                m_Paused=0;
                m_PausedMove=-1;
                m_PausedIn=-64;
                m_EndofGame=1;
                m_EndReason=-1;
                m_mdis=1;
                m_kdis=1;
                p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
            }
            if(p_PlayKeyAll(8, 1)!=0 && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
        }
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_x = (int)(64.0f-t_py);
        m_y = 296;
        if(m_Orientation==0){
            m_x = (int)(bb_.g_jscrw/2.0f+96.0f);
            m_y = m_PausedIn-96;
        }
        // The cog only spins while the options screen is closed.
        if(m_OptionsOn==0){
            m_CogSpin+=0.2f;
        }
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95, (float)(m_x), (float)(m_y), 8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95, (float)(m_x), (float)(m_y), 9.0f);
        if(p_Button(95, (float)(m_x), (float)(m_y), 10)!=0){
            if(m_mdis==0){
                m_OptionsOn=1;
                m_mdis=1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
        }
        if(m_PausedMenu==1){
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float)(m_x), (float)(m_y), 6.0f);
            if(p_PlayKeyAll(10, 1)!=0 && m_kdis==0){
                m_OptionsOn=1;
                m_kdis=1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if(p_PlayKeyAll(0, 1)!=0 && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
        }
        if(p_PlayKeyAll(99, 1)!=0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=-1;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        return 0;
    }
    public final int p_InGame(){
        p_ResetDraw();
        m_MenuIn=-32;
        // && binds tighter than ||. Key 13 only pauses on Ouya, while key 99 pauses anywhere.
        if((p_PlayKeyAll(99, 1)!=0 || p_PlayKeyAll(13, 1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=1;
            m_PausedMenu=0;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        if(m_ScreenshotMode==0){
            if(m_KeyPadMouse!=2){
                // The pause button is drawn faint unless KeyPadMouse is 2. Alpha is restored right
                // after.
                p_Alpha(0.2f);
            }
            // This path sets m_mdis, so the same touch cannot also hit a menu button as the menu
            // opens.
            if(p_Button(97, 16.0f, 16.0f, 0)!=0 && m_Paused==0){
                m_Paused=1;
                m_PausedMove=1;
                m_mdis=1;
                m_PausedMenu=0;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            p_Alpha(1.0f);
        }
        if(m_Paused==1){
            p_PauseMenu();
        }
        return 0;
    }
    public final int p_PlayTune(String t_fname, int t_floop){
        if(bb_.g_HasMusicStream!=0){
            // "-1" replays the last tune when one is known. An empty name does nothing.
            if(t_fname.compareTo("-1")==0 && m_LastTune.compareTo("")!=0){
                t_fname=m_LastTune;
            }
            if(t_fname.compareTo("")!=0){
                // The name is remembered even when music is switched off, so a later "-1" can
                // start it.
                m_LastTune=t_fname;
                t_fname="sfx/"+t_fname;
                t_fname=t_fname+".ogg";
                // Any current music is stopped first, so two streams never overlap.
                if(m_J_MusicPlaying!=0){
                    bb_audio.g_StopMusic();
                    m_J_MusicPlaying=0;
                }
                // Music only plays when Set[5] is 1 or 3.
                if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
                    bb_audio.g_PlayMusic(t_fname, t_floop);
                    m_J_MusicPlaying=1;
                }
            }
        }
        return 0;
    }
    public final int p_ResetObj(){
        int t_fn = 0;
        while(t_fn<=5099){
            m_obj[t_fn]=0.0f;
            t_fn+=1;
        }
        return 0;
    }
    public final int p_ResetGrid(){
        int t_fn = 0;
        // This clears all 5,000,000 grid floats on every flush.
        while(t_fn<=4999999){
            m_grid[t_fn]=0.0f;
            t_fn+=1;
        }
        return 0;
    }
    public final int p_ResetStars(int t_newfigure){
        p_SeedRnd(bb_app.g_Millisecs());
        // Only 1..499 replaces the count; any other value keeps the previous one.
        if(t_newfigure>0 && t_newfigure<500){
            m_MostStars=t_newfigure;
        }
        //'reset stars
        int t_astar = 0;
        // The loop is inclusive, so MostStars + 1 stars are set. At 499 the highest slot written
        // is 4996, inside the 5100-float array.
        while(t_astar<=m_MostStars){
            m_Star[t_astar*10]=p_Rand(0.0f, 255.0f);
            m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f, bb_.g_jscrw+8.0f);
            m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f, bb_.g_jscrh+8.0f);
            m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f, 0.8f);
            m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f, 360.0f);
            m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f, 0.5f);
            t_astar+=1;
        }
        return 0;
    }
    public final int p_ResetParticles(int t_newfigure){
        if(t_newfigure>0 && t_newfigure<500){
            m_MostParticles=t_newfigure;
        }
        //'reset particles
        int t_apart = 0;
        while(t_apart<=m_MostParticles){
            // Only the first float of each 10-float particle record is cleared.
            m_Part[t_apart*10]=0.0f;
            t_apart+=1;
        }
        return 0;
    }
    public final int p_ResetPlayers(){
        int t_fn = 0;
        // Clears 500 of the 512 player floats; the last 12 are left as they were.
        while(t_fn<=499){
            m_plr[t_fn]=0.0f;
            t_fn+=1;
        }
        return 0;
    }
    public final int p_FlushGame(){
        p_ResetObj();
        p_ResetGrid();
        p_ResetStars(100);
        p_ResetParticles(250);
        p_ResetPlayers();
        m_Paused=0;
        m_Score=0;
        m_EndofGame=0;
        m_Ending=0;
        m_EndReason=0;
        m_scrx=0.0f;
        m_scry=0.0f;
        m_aimx=0.0f;
        m_aimy=0.0f;
        return 0;
    }
}
