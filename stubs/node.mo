# Sample node model for the stand-in node: on it each action of the upgrade extension has
# something to do. Format: see the README.
ManagedElement=1
ManagedElement=1,Equipment=1
ManagedElement=1,Equipment=1,SubrackProdType=1 | fanConfiguration=5 | boardPositions={cmxbPositionA=2, cmxbPositionB=28}
ManagedElement=1,Equipment=1,Subrack=1 | subrackProdTypeRef=@ManagedElement=1,Equipment=1,SubrackProdType=1
ManagedElement=1,Equipment=1,Subrack=1,Slot=1 | slotNumber=1 | productData={productNumber=ROJ 208 476/1, productRevision=R1A}
ManagedElement=1,Equipment=1,Subrack=1,Slot=1,PlugInUnit=1
ManagedElement=1,Equipment=1,Subrack=1,Slot=27 | slotNumber=27 | productData={productNumber=ROJ 208 476/1, productRevision=R1A}
ManagedElement=1,Equipment=1,Subrack=1,Slot=27,PlugInUnit=1
ManagedElement=1,Equipment=1,Subrack=1,Slot=3 | slotNumber=3 | productData={productNumber=ROJ 208 392/1, productRevision=R2B}
ManagedElement=1,Equipment=1,Subrack=1,Slot=3,PlugInUnit=1
ManagedElement=1,Equipment=1,Subrack=1,Slot=3,PlugInUnit=1,EthernetSwitchModule=1
ManagedElement=1,Equipment=1,Subrack=1,Slot=3,PlugInUnit=1,EthernetSwitchModule=1,EthernetBridgePort=BackPlaneLinkEBP1
ManagedElement=1,Equipment=1,Subrack=1,Slot=3,PlugInUnit=1,EthernetSwitchModule=1,EthernetBridgePort=BackPlaneLinkEBP1,SwitchPortStp=1 | manualPathCost=false | configuredPathCost=100
ManagedElement=1,EthernetSwitchFabric=1
ManagedElement=1,EthernetSwitchFabric=1,Vlan=1 | userLabel=Traffic | vid=4090 | vlanType=1
ManagedElement=1,EthernetSwitchFabric=1,VlanPort=1 | vid=4089
ManagedElement=1,TransportNetwork=1
ManagedElement=1,TransportNetwork=1,AtmPort=1-1-1 | userLabel=ET port 1
ManagedElement=1,TransportNetwork=1,Aal5TpVccTp=1 | userLabel=signalling
ManagedElement=1,IpSystem=1
ManagedElement=1,IpSystem=1,Ipv6=1
ManagedElement=1,IpSystem=1,IpFlowMonitor=1
ManagedElement=1,SwManagement=1
ManagedElement=1,SwManagement=1,DataCollector=CMA

# The string database: the DataCollector type is 12; rows 40 and 41 belong to the CMA collector.
row motype_r1 11 Slot
row motype_r1 12 DataCollector
row modata_r2 40 12^1=1,12=CMA^
row modata_r2 41 12^1=1,12=CMA^
row modata_r2 42 12^1=1,12=OSS^
row modata_r2 43 11^1=1,12=CMA^
