/*
 * Stand-in for the vendor's write library libWriteData.so, bound by SymeRix.WriteData_Linux:
 * registers channels and writes yc / yx points into the store that lib_demo.so
 * (ReadData_Linux.c) holds, to which this library is linked. A yx write that changes a point's
 * value raises an SOE through the callback registered with lib_demo.so.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include "stub_store.h"

/* Nonzero once recorded; a channel registered again replaces the old one. */
int RegChannelInfo_CS(int64_t channel, const char *name, int moduleCount,
                      const char *moduleNames, const uint8_t *moduleEnable)
{
    Channel *c, **link;
    int m;
    if (moduleCount < 0 || moduleCount > MAX_MODULES || (c = calloc(1, sizeof *c)) == NULL)
        return 0;
    c->info.ChannelIdx = channel;
    strncpy(c->info.ChannelName, name, 255);
    c->info.ChannelStatus = 3; /* csReady; each module stays msReady (0) */
    c->info.ModuleCount = moduleCount;
    for (m = 0; m < moduleCount; m++)
        strncpy(c->info.ModuleName + m * 256, moduleNames + m * 256, 255);
    memcpy(c->info.ModuleEnable, moduleEnable, moduleCount);
    gethostname(c->info.SrvName, 255);
    strcpy(c->info.IpAddr, "127.0.0.1");
    for (link = &stub_channels; *link != NULL; link = &(*link)->next)
        if ((*link)->info.ChannelIdx == channel) {
            Channel *old = *link;
            *link = old->next;
            stub_free(old);
            break;
        }
    c->next = stub_channels;
    stub_channels = c;
    return 1;
}

/* The points of a module being written, made on its first write; NULL for an unknown channel,
   module or an index out of range. The module becomes msNormal and the channel csNormal. */
static Points *write_points(int64_t channel, int m, int index)
{
    Channel *c = stub_find(channel);
    if (c == NULL || m < 0 || m >= c->info.ModuleCount || index < 0 || index >= MAX_POINTS)
        return NULL;
    if (c->points[m] == NULL && (c->points[m] = calloc(1, sizeof(Points))) == NULL)
        return NULL;
    c->info.ModuleStatus[m] = 1;
    c->info.ChannelStatus = 1;
    return c->points[m];
}

int WriteOneYc(int64_t channel, int m, const YcWValue_CS *w)
{
    Points *p = write_points(channel, m, w->Index);
    YcRValue_CS *r;
    if (p == NULL)
        return 0;
    r = &p->yc[w->Index];
    r->LastValidValue = r->Value;
    r->Value = r->OrignalValue = w->Value;
    r->q = w->q;
    r->Time = w->Time;
    p->ycset[w->Index] = 1;
    if (w->Index >= p->yccount)
        p->yccount = w->Index + 1;
    return 1;
}

static void raise_soe(int64_t channel, int m, const YxWValue_CS *w)
{
    SoeRValue_CS soe;
    if (stub_soefun == NULL)
        return;
    memset(&soe, 0, sizeof soe);
    soe.ID = POINT_ID(channel, m, w->Index);
    soe.Kind = 6;               /* skYxChange */
    soe.State = w->Value != 0;  /* soesOn for 1, soesOff for 0 */
    soe.Time = w->Time;
    soe.OpCount = 1;
    soe.OpValue[0] = w->Value;
    snprintf(soe.Explain, sizeof soe.Explain, "channel %lld module %d point %d changed to %d",
             (long long)channel, m, w->Index, w->Value);
    stub_soefun(&soe, 1);
}

int WriteOneYx(int64_t channel, int m, const YxWValue_CS *w)
{
    Points *p = write_points(channel, m, w->Index);
    YxRValue_CS *r;
    int changed;
    if (p == NULL)
        return 0;
    r = &p->yx[w->Index];
    changed = r->Value != w->Value;
    r->YxType = w->YxType;
    r->Value = w->Value;
    r->q = w->q;
    r->Time = w->Time;
    p->yxset[w->Index] = 1;
    if (w->Index >= p->yxcount)
        p->yxcount = w->Index + 1;
    if (changed)
        raise_soe(channel, m, w);
    return 1;
}
