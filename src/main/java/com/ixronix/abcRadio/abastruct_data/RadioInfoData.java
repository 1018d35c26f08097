/*
 * Pairs station display names with stream addresses through two arrays read at a shared index. The
 * arrays hold 34 entries each, and only their order ties a name to its address.
 */
package com.ixronix.abcRadio.abastruct_data;

/**
 * RadioInfoData holds station names and their stream URLs as parallel arrays:
 * RADIO_INFO_LINK[i] is the stream of RADIO_INFO_NAME[i].
 */

public class RadioInfoData {
    /**
     * Display names in listing order; position i names the station whose address sits at position
     * i of RADIO_INFO_LINK, so adding, removing or moving a name needs the same change there.
     */
    public final static String[] RADIO_INFO_NAME = {
                "Lamon 24", "Foorti", "Radio Dhaka", "Abc", "Bangla24",
                "Bangla wadio", "Etune24", "Irb", "Jago", "Allahu Akbar",

                 "Tolpar", "Vubon", "Munna", "Boss", "Chowa",
                "bd24", "Agun", "Aha", "Nree", "Kotha",

                "Bornomala", "Voice", "Edoctor", "Songi", "Hoichoi",
                "Apon", "Ctg news", "wbri", "Hello dhaka", "Today",

                 "Dhaka FM", "Shadhin", "Bangladesh betar", "Amar"
    };

    /**
     * Must match RADIO_INFO_NAME in length and order, or a name gets the wrong stream or an index
     * runs past the end. One entry is a playlist page with query parameters, not a bare host and
     * port.
     */
    public final static String[] RADIO_INFO_LINK = {
            "http://stream.example:8000/", "http://121.200.62.53:1021/", "http://118.179.219.243:8000/", "http://st2.zenorad.io:14424/", "http://184.107.144.218:8040/",
            "http://162.252.87.161:8201/", "http://184.107.144.218:8040/", "http://103.19.255.242:8081", "http://192.240.102.3:9099/", "http://s7.voscast.com:7220/",

            "http://neon.wavestreamer.com:6129/", "http://184.107.144.218:9998/", "http://77.92.64.44:8398/", "http://streams.museter.com:8311/", "http://server.realitsolution.com:5484/",
            "http://108.178.13.122:8081/", "http://server.realitsolution.com:5916/", "http://198.178.123.20:7220", "http://radionree71.serverroom.us:5738/", "http://174.37.159.206:8019/",

            "http://192.99.45.166:8111", "http://server.realitsolution.com:5128", "http://184.154.43.106:8008/", "http://162.252.87.161:7031/", "http://162.252.87.161:7019/",
            "http://radioapon.com/modules/mod_ngs_shoutcast/singleplaylist.php?ip=174.122.82.2&port=8052&format=PLS", "http://192.227.130.238:8000/", "http://banglaradio.homeip.net:8000/", "http://184.154.145.114:8000", "http://182.160.99.234:7170/",

            "http://118.179.219.244:8000/", "http://s10.voscast.com:7972", "http://103.19.255.242:8117/", "http://192.184.9.158:8343"

    };
}
