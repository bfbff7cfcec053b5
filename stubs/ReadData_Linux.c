/*
 * Stand-in for the vendor's read library lib_demo.so, bound by DrataNor.ReadData_Linux: our own
 * small in-process SDK. It holds the store of channels and points that libWriteData.so
 * (WriteData_Linux.c) writes into, reads it back, numbers remote-control orders and hands them
 * to the yk-return callback.
 */
#include <stdlib.h>
#include <string.h>
#include "stub_store.h"

Channel *stub_channels = NULL;
SoeFun stub_soefun = NULL;
static YkRetFun ykretfun = NULL;
static int ready = 0;
static int ordercount = 0;

Channel *stub_find(int64_t channel)
{
    Channel *c;
    for (c = stub_channels; c != NULL; c = c->next)
        if (c->info.ChannelIdx == channel)
            return c;
    return NULL;
}

void stub_free(Channel *c)
{
    int m;
    for (m = 0; m < MAX_MODULES; m++)
        free(c->points[m]);
    free(c);
}

int RegSoeRecFunc_CS(SoeFun soefunc)
{
    stub_soefun = soefunc;
    return 0;
}

int RegYkReturnFunc_CS(YkRetFun ykfunc)
{
    ykretfun = ykfunc;
    return 0;
}

void ReadData_Init(void)
{
    ready = 1;
}

/* Drops all that is stored and the callbacks; reads and orders fail until the next init. */
void ReadData_Destroy(void)
{
    while (stub_channels != NULL) {
        Channel *c = stub_channels;
        stub_channels = c->next;
        stub_free(c);
    }
    stub_soefun = NULL;
    ykretfun = NULL;
    ordercount = 0;
    ready = 0;
}

/* Reads find a channel only while the SDK is initialised. */
static Channel *read_channel(int64_t channel)
{
    return ready ? stub_find(channel) : NULL;
}

char GetChannelInfo_CS(int64_t channel, ChannelInfo_CS *info)
{
    Channel *c = read_channel(channel);
    if (c == NULL)
        return 0;
    *info = c->info;
    return 1;
}

/* Copies module m's yc (yx 0) or yx (yx 1) records to out, in point order; returns their count. */
static int copy_points(Channel *c, int m, int yx, char *out)
{
    Points *p = c->points[m];
    if (p == NULL)
        return 0;
    if (yx) {
        memcpy(out, p->yx, p->yxcount * sizeof(YxRValue_CS));
        return p->yxcount;
    }
    memcpy(out, p->yc, p->yccount * sizeof(YcRValue_CS));
    return p->yccount;
}

static int read_module(int64_t channel, int m, int *count, char *out, int yx)
{
    Channel *c = read_channel(channel);
    if (c == NULL || m < 0 || m >= c->info.ModuleCount)
        return 1;
    *count = copy_points(c, m, yx, out);
    return 0;
}

int ReadModuleYc_CS(int64_t channel, int m, int *count, YcRValue_CS *values)
{
    return read_module(channel, m, count, (char *)values, 0);
}

int ReadModuleYx_CS(int64_t channel, int m, int *count, YxRValue_CS *values)
{
    return read_module(channel, m, count, (char *)values, 1);
}

/* Module i's records start at slot i * MAX_POINTS of out, records of size bytes. */
static int read_channel_points(int64_t channel, int *count, int *counts, char *out, size_t size, int yx)
{
    Channel *c = read_channel(channel);
    int m;
    if (c == NULL)
        return 1;
    *count = c->info.ModuleCount;
    for (m = 0; m < c->info.ModuleCount; m++)
        counts[m] = copy_points(c, m, yx, out + m * MAX_POINTS * size);
    return 0;
}

int ReadChannelYc_CS(int64_t channel, int *count, int *counts, YcRValue_CS *values)
{
    return read_channel_points(channel, count, counts, (char *)values, sizeof(YcRValue_CS), 0);
}

int ReadChannelYx_CS(int64_t channel, int *count, int *counts, YxRValue_CS *values)
{
    return read_channel_points(channel, count, counts, (char *)values, sizeof(YxRValue_CS), 1);
}

/* The points of the module an ID names, if the point is written (yc for yx 0, yx for yx 1). */
static Points *find_id(int64_t id, int yx, int *index)
{
    Channel *c;
    Points *p;
    if (id < 0 || (c = read_channel(id / MAX_POINTS / MAX_MODULES)) == NULL)
        return NULL;
    p = c->points[id / MAX_POINTS % MAX_MODULES];
    *index = id % MAX_POINTS;
    if (p == NULL || !(yx ? p->yxset : p->ycset)[*index])
        return NULL;
    return p;
}

int ReadAnyDatasID_CS(int64_t *ycIds, YcRValue_CS *ycValues, int ycCount,
                      int64_t *yxIds, YxRValue_CS *yxValues, int yxCount)
{
    Points *p;
    int i, index;
    for (i = 0; i < ycCount; i++) {
        if ((p = find_id(ycIds[i], 0, &index)) == NULL)
            return 1;
        ycValues[i] = p->yc[index];
    }
    for (i = 0; i < yxCount; i++) {
        if ((p = find_id(yxIds[i], 1, &index)) == NULL)
            return 1;
        yxValues[i] = p->yx[index];
    }
    return 0;
}

/* Returns the EYkRetStatus ordinal: 1 server, 2 channel, 3 module error, 0 once handed on. */
int SendOrder_CS(YkWValue_CS *order)
{
    Channel *c;
    if (!ready)
        return 1;
    if ((c = stub_find(order->Channel)) == NULL)
        return 2;
    if (order->Module < 0 || order->Module >= c->info.ModuleCount)
        return 3;
    order->ykIndicate = ++ordercount;
    order->ID = ordercount;
    if (ykretfun != NULL)
        ykretfun(order, 0);
    return 0;
}
