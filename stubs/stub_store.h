/*
 * Stand-in for the vendor's native SDK, part shared by lib_demo.so (ReadData_Linux.c) and
 * libWriteData.so (WriteData_Linux.c): the record layouts of the Java _CS classes (natural
 * alignment) and the one store of channels and points, which lib_demo.so holds.
 */
#ifndef STUB_STORE_H
#define STUB_STORE_H

#include <stdint.h>

#define MAX_MODULES 128
#define MAX_POINTS 5000

/* A point's ID, yc and yx each in their own space. */
#define POINT_ID(channel, module, index) (((int64_t)(channel) * MAX_MODULES + (module)) * MAX_POINTS + (index))

/* Year to MSecond, as every record carries them. */
typedef struct {
    int16_t Year;
    uint8_t Month, Day, Dayofweak, Hour, Minute, Sec;
    int16_t MSecond;
} Time_CS;

typedef struct {
    int64_t ChannelIdx;
    char ChannelName[256];
    int32_t ChannelStatus;
    int32_t ModuleCount;
    char ModuleName[MAX_MODULES * 256];
    uint8_t ModuleEnable[MAX_MODULES];
    int32_t ModuleStatus[MAX_MODULES];
    char SrvName[256];
    char IpAddr[24];
} ChannelInfo_CS;

typedef struct {
    double Value;
    int16_t q;
    Time_CS Time;
    double OrignalValue;
    double LastValidValue;
} YcRValue_CS;

typedef struct {
    int32_t YxType;
    uint8_t Value;
    int16_t q;
    Time_CS Time;
} YxRValue_CS;

typedef struct {
    int32_t Index;
    double Value;
    int16_t q;
    Time_CS Time;
} YcWValue_CS;

typedef struct {
    int32_t Index;
    int32_t YxType;
    uint8_t Value;
    int16_t q;
    Time_CS Time;
} YxWValue_CS;

typedef struct {
    int64_t ID;
    int64_t Channel;
    int32_t Module;
    int32_t Index;
    int32_t ykIndicate;
    int32_t YkCommand;
    Time_CS Time;
    int32_t dblParCount;
    double dblParam[1024];
    int32_t charParCount;
    char charParam[40000];
    char Operator[256];
} YkWValue_CS;

/* The 416-byte record that RevSoeFun decodes. */
typedef struct {
    int64_t ID;
    int32_t Kind;
    int32_t State;
    Time_CS Time;
    int32_t OpCount;
    double OpValue[16];
    char Explain[256];
} SoeRValue_CS;

typedef void (*SoeFun)(SoeRValue_CS *soe, int soecount);
typedef void (*YkRetFun)(YkWValue_CS *yk, int ykstatus);

/* One module's points; set marks those written, count is the highest written index + 1. */
typedef struct {
    YcRValue_CS yc[MAX_POINTS];
    YxRValue_CS yx[MAX_POINTS];
    char ycset[MAX_POINTS];
    char yxset[MAX_POINTS];
    int yccount;
    int yxcount;
} Points;

/* A registered channel; a module's points are made on its first write. */
typedef struct Channel {
    ChannelInfo_CS info;
    Points *points[MAX_MODULES];
    struct Channel *next;
} Channel;

extern Channel *stub_channels;
extern SoeFun stub_soefun;

Channel *stub_find(int64_t channel);
void stub_free(Channel *c);

#endif
