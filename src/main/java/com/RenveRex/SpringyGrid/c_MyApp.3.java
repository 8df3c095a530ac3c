package com.RenveRex.SpringyGrid;

/**
 * Holds the frame's draw state. The Set* and Ink calls change the current scale, rotation, colour
 * and alpha, and DrawImg, Rect and Oval copy that state into m_sprt.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_KeyPadMouse=0;
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int[] m_Set=new int[25];
    int[] m_chan=new int[33];
    int m_sprtup=0;
    /**
     * Queue of draw records, 15 floats each, so at most 2500 records. Slot 0 holds the image
     * number, or -3717 for a rect or -3716 for an oval. Slots 1-2 hold x,y, 3 rotation, 4-5 scale
     * or size, 6 frame, 7 alpha, 10-12 RGB and 13 blend. Slots 8, 9 and 14 are not written here.
     */
    float[] m_sprt=new float[37500];
    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    float m_bgraim=.0f;
    float m_bggaim=.0f;
    float m_bgbaim=.0f;
    float m_bgr=.0f;
    float m_bgg=.0f;
    float m_bgb=.0f;
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    float m_J_Rot=.0f;
    float m_J_R=.0f;
    float m_J_G=.0f;
    float m_J_B=.0f;
    float m_J_A=.0f;
    int m_J_Blend=0;
    c_Sound[] m_sfx=new c_Sound[100];
    int m_LChan=0;
    /**
     * Passing -123 for a channel keeps its previous target. Each call moves the shown colour 1/8
     * of the remaining distance toward the target. For example, 0 aiming at 255 becomes 31.875
     * after one call.
     */
    public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
        if(t_fr>-123){
            m_bgraim=(float)(t_fr);
        }
        if(t_fg>-123){
            m_bggaim=(float)(t_fg);
        }
        if(t_fb>-123){
            m_bgbaim=(float)(t_fb);
        }
        m_bgr-=(m_bgr-m_bgraim)/8.0f;
        m_bgg-=(m_bgg-m_bggaim)/8.0f;
        m_bgb-=(m_bgb-m_bgbaim)/8.0f;
        // An alpha of -123 means fully opaque. Any other value is clamped to 0..1.
        if(t_fa==-123.0f){
            t_fa=1.0f;
        }
        if(t_fa<0.0f){
            t_fa=0.0f;
        }
        float t_fa2=(t_fa>1.0f ? 1.0f : t_fa);
        p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa2);
        return 0;
    }
    public final int p_SetSize(float t_fx,float t_fy){
        m_J_Scale_X=t_fx;
        // When t_fy is -3717 or lower, Y takes the X scale, so one argument gives uniform scaling.
        m_J_Scale_Y=t_fx;
        if(t_fy>-3717.0f){
            m_J_Scale_Y=t_fy;
        }
        return 0;
    }
    public final int p_Alpha(float t_fa){
        m_J_A=t_fa;
        return 0;
    }
    public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
        // 37485 is the last start that still leaves 15 free slots, since 37485+15=37500. Once the
        // queue is full, later draws are dropped without notice.
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=(float)(t_fi);
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            m_sprt[m_sprtup+6]=t_ff;
            m_sprt[m_sprtup+4]=m_J_Scale_X;
            m_sprt[m_sprtup+5]=m_J_Scale_Y;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=(float)(m_J_Blend);
            m_sprtup+=15;
        }
        return 0;
    }
    public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
        m_J_R=t_fr;
        m_J_G=t_fg;
        m_J_B=t_fb;
        // An alpha of -3717 or lower leaves the current alpha unchanged.
        if(t_fa>-3717.0f){
            m_J_A=t_fa;
        }
        return 0;
    }
    public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=-3717.0f;
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=t_fw;
            m_sprt[m_sprtup+5]=t_fh;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=(float)(m_J_Blend);
            m_sprtup+=15;
        }
        return 0;
    }
    /**
     * Returns 1 if any of the 10 touch slots that is down lies strictly inside the box. A touch
     * exactly on an edge does not count.
     */
    public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx && m_ty[t_fn]>t_fy && m_tx[t_fn]<t_fx+t_fw && m_ty[t_fn]<t_fy+t_fh){
                t_fo=1;
            }
        }
        return t_fo;
    }
    public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
        // Sound plays only when Set[5] is 1 or 2 and the effect slot is loaded.
        if((m_Set[5]==1 || m_Set[5]==2) && m_sfx[t_fs]!=null){
            // Cycles through channel slots 0..23 in turn, stopping whatever the chosen slot was
            // still playing.
            m_LChan=(m_LChan+1)%24;
            if(m_LChan<0){
                m_LChan=0;
            }
            if(m_LChan>31){
                m_LChan=0;
            }
            bb_audio.g_StopChannel(m_chan[m_LChan]);
            bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
            bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
            bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
            bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
        }
        return 0;
    }
    public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
                t_fo=1;
            }
        }
        return t_fo;
    }
    /**
     * Pads t_fn on the left with t_ftxt and keeps the last t_fd characters. rstr(7,3,"0") builds
     * "00007" and returns "007". A number longer than t_fd digits loses its leading digits, so
     * 1234 gives "234".
     */
    public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
        String t_fout=t_ftxt;
        for(int t_fm=1;t_fm<=t_fd;t_fm=t_fm+1){
            t_fout+=t_ftxt;
        }
        t_fout+=String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout,-t_fd);
    }
    /**
     * t_fc sets horizontal alignment: 0 left, 1 centred, 2 right. With t_fcy, 1 gives no vertical
     * offset and each unit away shifts the text by half a line height. A leading space is added to
     * the text before measuring.
     */
    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
        String s=" "+t_ftxt;
        int t_fl=0;
        int t_fwt=0;
        // The width pass stops one character before the end of s, so it measures the added space
        // plus all but the last character of the text.
        for(int t_fn=0;t_fn<=s.length()-2;t_fn=t_fn+1){
            int t_fv=(int)(s.charAt(t_fn))-32;
            float t_fw=.0f;
            // Character code 172 is an escape that consumes the following character. It is counted
            // as one glyph.
            if(t_fv==140){
                t_fn+=1;
                t_fw=2.0f;
            }
            if(t_fv==77 || t_fv==87){
                t_fw=2.0f;
            }
            if(t_fv==45 || t_fv==55){
                t_fw=1.0f;
            }
            if(t_fv==70 || t_fv==73 || t_fv==76){
                t_fw=-3.0f;
            }
            if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
                t_fw=-1.0f;
            }
            // m_imgd holds three entries per font. Index 0 is the glyph advance and index 1 is the
            // line height. Each advance is adjusted per character and scaled by X.
            t_fwt=(int)((float)(t_fwt)+((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
        }
        t_fcy-=1.0f;
        float t_px=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
        float t_py=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
        t_px+=(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
        t_py-=(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
        float t_fsx=t_px;
        float t_fsy=t_py;
        for(int t_fn2=0;t_fn2<=s.length()-1;t_fn2=t_fn2+1){
            int t_fv2=(int)(s.charAt(t_fn2))-32;
            float t_fw2=.0f;
            if(t_fv2==140){
                t_fn2+=1;
                t_fw2=4.0f;
                // In the escape branch the selector is compared as a raw char code, not offset by
                // 32.
                t_fv2=(int)(s.charAt(t_fn2));
                int t_7=t_fv2;
                if(t_7==74){
                    t_fv2=96;
                    // On keypad input, these glyphs switch to the alternate one for 200 ms of
                    // every 500 ms.
                    if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                        t_fv2=109;
                    }
                }else{
                    if(t_7==75){
                        t_fv2=97;
                        if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                            t_fv2=109;
                        }
                    }else{
                        if(t_7==76){
                            t_fv2=98;
                            if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                t_fv2=109;
                            }
                        }else{
                            if(t_7==73){
                                t_fv2=99;
                                if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                    t_fv2=109;
                                }
                            }else{
                                if(t_7==85){
                                    t_fv2=100;
                                    t_fw2=6.0f;
                                    if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                        t_fv2=110;
                                    }
                                }else{
                                    if(t_7==79){
                                        t_fv2=101;
                                        t_fw2=6.0f;
                                        if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                            t_fv2=110;
                                        }
                                    }else{
                                        if(t_7==81){
                                            t_fv2=102;
                                        }else{
                                            if(t_7==69){
                                                t_fv2=103;
                                            }else{
                                                if(t_7==70){
                                                    t_fv2=104;
                                                }else{
                                                    if(t_7==87){
                                                        t_fv2=105;
                                                        if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                                            t_fv2=104;
                                                        }
                                                    }else{
                                                        if(t_7==83){
                                                            t_fv2=106;
                                                            if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                                                t_fv2=104;
                                                            }
                                                        }else{
                                                            if(t_7==65){
                                                                t_fv2=107;
                                                                if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                                                    t_fv2=104;
                                                                }
                                                            }else{
                                                                if(t_7==68){
                                                                    t_fv2=108;
                                                                    if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                                                        t_fv2=104;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Without keypad input, the escape glyphs are taken from the set 16 positions
                // further on.
                if(m_KeyPadMouse==0){
                    t_fv2+=16;
                }
            }
            if(t_fv2==77 || t_fv2==87){
                t_fw2=2.0f;
            }
            if(t_fv2==45 || t_fv2==55){
                t_fw2=1.0f;
            }
            if(t_fv2==70 || t_fv2==73 || t_fv2==76){
                t_fw2=-3.0f;
            }
            if(t_fv2==83 || t_fv2==74 || t_fv2==75 || t_fv2==82 || t_fv2==84 || t_fv2==78 || t_fv2==90){
                t_fw2=-1.0f;
            }
            // A literal backslash followed by n starts a new line. Setting -32 then skips both
            // drawing and the advance for that character.
            if((int)(s.charAt(t_fn2))=='\\' && (int)(s.charAt(t_fn2+1))=='n'){
                t_fn2+=1;
                t_fv2=-32;
                t_fl+=1;
                t_px=t_fsx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw2)*m_J_Scale_Y*(float)(t_fl))+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
                t_py=t_fsy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw2)*m_J_Scale_Y*(float)(t_fl));
            }
            // Only glyphs 1..127 are drawn. A space (0) still advances the pen.
            if(t_fv2>0 && t_fv2<128){
                p_DrawImg(m_J_Font+t_plusfont,t_px,t_py,(float)(t_fv2));
            }
            if(t_fv2>-32){
                t_px+=(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
                t_py-=(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
            }
        }
        return 0;
    }
    public final int p_SetRot(float t_fr){
        // Rotation is stored negated, and every draw record copies the stored value.
        m_J_Rot=-t_fr;
        return 0;
    }
    public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        // The squared radius is the sum of the squared half sizes, giving the circle through the
        // box corners. For w=h=20 it is 200, a radius of about 14.1. The test is inclusive.
        float t_fda=t_fw/2.0f*(t_fw/2.0f);
        t_fda+=t_fh/2.0f*(t_fh/2.0f);
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(m_td[t_fn]!=0){
                if((float)(m_tx[t_fn]-t_fx)*(float)(m_tx[t_fn]-t_fx)+(float)(m_ty[t_fn]-t_fy)*(float)(m_ty[t_fn]-t_fy)<=t_fda){
                    t_fo=1;
                }
            }
        }
        return t_fo;
    }
    /**
     * Palette entries 1-9, with any other value giving grey 0.3. t_fd scales brightness, and each
     * channel is clamped to 0..255. Ink(2,0.5) gives 127.5, 63.75, 12.75. Alpha is not changed.
     */
    public final int p_Ink(int t_fn,float t_fd){
        float t_fr;
        float t_fg;
        float t_fb;
        int t_2=t_fn;
        if(t_2==1){
            t_fr=1.0f;
            t_fg=0.10f;
            t_fb=0.10f;
        }else if(t_2==2){
            t_fr=1.0f;
            t_fg=0.50f;
            t_fb=0.10f;
        }else if(t_2==3){
            t_fr=1.0f;
            t_fg=1.0f;
            t_fb=0.10f;
        }else if(t_2==4){
            t_fr=0.10f;
            t_fg=1.0f;
            t_fb=0.10f;
        }else if(t_2==5){
            t_fr=0.10f;
            t_fg=1.0f;
            t_fb=1.0f;
        }else if(t_2==6){
            t_fr=0.10f;
            t_fg=0.10f;
            t_fb=1.0f;
        }else if(t_2==7){
            t_fr=0.50f;
            t_fg=0.10f;
            t_fb=1.0f;
        }else if(t_2==8){
            t_fr=1.0f;
            t_fg=0.10f;
            t_fb=0.50f;
        }else if(t_2==9){
            t_fr=1.0f;
            t_fg=1.0f;
            t_fb=1.0f;
        }else{
            t_fr=0.30f;
            t_fg=0.30f;
            t_fb=0.30f;
        }
        t_fr=t_fr*t_fd*255.0f;
        t_fg=t_fg*t_fd*255.0f;
        t_fb=t_fb*t_fd*255.0f;
        if(t_fr<0.0f){
            t_fr=0.0f;
        }
        if(t_fr>255.0f){
            t_fr=255.0f;
        }
        if(t_fg<0.0f){
            t_fg=0.0f;
        }
        if(t_fg>255.0f){
            t_fg=255.0f;
        }
        if(t_fb<0.0f){
            t_fb=0.0f;
        }
        if(t_fb>255.0f){
            t_fb=255.0f;
        }
        m_J_R=t_fr;
        m_J_G=t_fg;
        m_J_B=t_fb;
        return 0;
    }
    public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=-3716.0f;
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=t_fw;
            m_sprt[m_sprtup+5]=t_fh;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=(float)(m_J_Blend);
            m_sprtup+=15;
        }
        return 0;
    }
    public final String p_BadgeID(int t_fn){
        // Each entry is "name|detail". Every entry needs a '|', because BadgeDetail reads element
        // 1 of the split.
        String t_fstri="Odd Badge|This badge hasn't been defined!";
        int t_3=t_fn;
        if(t_3==0){
            t_fstri="Test Badge|This is a Test Badge which has no purpose.";
        }
        return t_fstri;
    }
    public final String p_BadgeName(int t_fn){
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
    }
    public final String p_BadgeDetail(int t_fn){
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
    }
}
